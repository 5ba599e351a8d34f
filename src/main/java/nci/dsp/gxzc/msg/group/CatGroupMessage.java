/*
 * Pairs a consumer group name with one GroupMessage per committed partition; msgList starts empty,
 * and getMsgList returns the live list that GroupKafka.GetOffset adds to.
 */
package nci.dsp.gxzc.msg.group;

import java.util.ArrayList;

import nci.dsp.gxzc.msg.entity.GroupMessage;

public class CatGroupMessage {
	private String group;
	private ArrayList<GroupMessage> msgList=new ArrayList<GroupMessage>();
	
	
	public ArrayList<GroupMessage> getMsgList() {
		return msgList;
	}


	public void setMsgList(ArrayList<GroupMessage> msgList) {
		this.msgList = msgList;
	}

	
	public String getGroup() {
		return group;
	}


	public void setGroup(String group) {
		this.group = group;
	}
}
