/*
 * Holds one message as mapped from JSON by MessageConsumer through JSONObject.toBean. It carries
 * the sender, time, title, abstrat, receiving application and user, dealUrl, priority, sending
 * application and MsgType. The mapping builds it through the implicit no-argument constructor and
 * the setters, so JSON keys must match the property names as spelled, abstrat included. Fields are
 * package-private, so code outside the package reaches them only through the accessors.
 */
package nci.dsp.gxzc.msg.entity;

public class Message {
	String sendUserId;
	String sendTime;
	String title;
	String abstrat;
	String receiveAppName;
	String receiveAppId;
	String dealUrl;
	String receiveUserId;
	String priority;
	String sendAppId;
	/**
	 * msgType is NOTICE or TACKLE, or null when not set.
	 */
	MsgType msgType;
	
	
	public String getSendUserId() {
		return sendUserId;
	}
	public void setSendUserId(String sendUserId) {
		this.sendUserId = sendUserId;
	}
	public String getSendTime() {
		return sendTime;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAbstrat() {
		return abstrat;
	}
	public void setAbstrat(String abstrat) {
		this.abstrat = abstrat;
	}
	public String getReceiveAppName() {
		return receiveAppName;
	}
	public void setReceiveAppName(String receiveAppName) {
		this.receiveAppName = receiveAppName;
	}
	public String getReceiveAppId() {
		return receiveAppId;
	}
	public void setReceiveAppId(String receiveAppId) {
		this.receiveAppId = receiveAppId;
	}
	public String getDealUrl() {
		return dealUrl;
	}
	public void setDealUrl(String dealUrl) {
		this.dealUrl = dealUrl;
	}
	public String getReceiveUserId() {
		return receiveUserId;
	}
	public void setReceiveUserId(String receiveUserId) {
		this.receiveUserId = receiveUserId;
	}
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getSendAppId() {
		return sendAppId;
	}
	public void setSendAppId(String sendAppId) {
		this.sendAppId = sendAppId;
	}
	
	public MsgType getMsgType() {
		return msgType;
	}
	public void setMsgType(MsgType msgType) {
		this.msgType = msgType;
	}
	
}
