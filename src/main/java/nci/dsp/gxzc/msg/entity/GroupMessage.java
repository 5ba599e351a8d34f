/*
 * Holds, as text, one partition's topic, a consumer group's committed offset and the partition's
 * log end offset, as filled in by GroupKafka.GetOffset; each field starts as an empty string.
 */
package nci.dsp.gxzc.msg.entity;

public class GroupMessage {
	private String topic="";
	private String readMessage="";
	private String totalMessage="";
	
	
	public String getTopic() {
		return topic;
	}


	public void setTopic(String topic) {
		this.topic = topic;
	}


	public String getReadMessage() {
		return readMessage;
	}


	public void setReadMessage(String readMessage) {
		this.readMessage = readMessage;
	}


	public String getTotalMessage() {
		return totalMessage;
	}


	public void setTotalMessage(String totalMessage) {
		this.totalMessage = totalMessage;
	}

	
	
}
