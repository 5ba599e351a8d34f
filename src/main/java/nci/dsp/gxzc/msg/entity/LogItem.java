/*
 * Carries one audit log entry: who acted, from which address and session, what operation was done
 * at what level and with what result, and which system, application, module and task instance it
 * touched. Every field is public and can also be reached through a getter and setter pair, so
 * callers can use either route. Values are stored exactly as given, and nothing is checked or
 * converted.
 */
package nci.dsp.gxzc.msg.entity;

import java.io.Serializable;

public class LogItem implements Serializable {
	/**
	 * Fixed at 1, so Java serialization keeps accepting streams written before compatible field
	 * changes; change it when the layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	public String logTime;// 日志时间
	public String userId;// 用户ID
	public String userName;// 用户名称
	public String userOrgName;// 用户单位名称
	public String userIp;// 访问客户ip地址
	public String userSessionId;// 访问sessionid
	public int operLevel;// 操作级别 0:一般的查询类的操作，1：重要的操作（比如 修改、更新、删除等操作）
	public String operType;// 操作类型 登录、登出、新建、修改、删除、执行，
	public String operName;// 登录、登出、新建、修改、删除、执行等业务操作的名称
	public int operResult;// 操作结果 0：失败，1：成功
	public String operDesc;// 操作结果描述
	public String appServerIp; // 客户端信息 - 目标对象 - 应用所在服务地址
	public String appSysId; // 客户端信息 - 目标对象 - 一体化平台中系统ID
	public String appAppId; // 客户端信息 - 目标对象 - 一体化平台中应用ID
	public String appModuleId; // 客户端信息 - 目标对象 - 一体化平台中模块ID
	public String appInstanceId;// 客户端信息 - 目标对象 - 一体化平台中流程任务实例ID
	public String audit; // 扩展项。可选，如用于存放：操作审计信息等
	public String clienttime; // 客户端生成日志的时间
	
	/**
	 * This is the only constructor, so every instance needs all 18 values in field order.
	 * Parameters are positional and mostly strings, so swapping two string arguments, such as
	 * userId and userName, still compiles and stores them in the wrong fields. operLevel is the
	 * 7th argument and operResult the 10th.
	 */
	public LogItem(String logTime, String userId, String userName, String userOrgName, String userIp,
				String userSessionId, int operLevel,  String operType, String operName,
				int operResult, String operDesc, String appServerIp, String appSysId, String appAppId,
				String appModuleId, String appInstanceId, String audit,String clienttime) {
		this.logTime = logTime;
		this.userId = userId;
		this.userName = userName;
		this.userOrgName = userOrgName;
		this.userIp = userIp;
		this.userSessionId = userSessionId;
		// operLevel and operResult are plain ints with no range check; the comments on their
		// fields name 0 and 1 as meaningful, and any other number is stored unchanged.
		this.operLevel = operLevel;
		this.operType = operType;
		this.operName = operName;
		this.operResult = operResult;
		this.operDesc = operDesc;
		this.appServerIp = appServerIp;
		this.appSysId = appSysId;
		this.appAppId = appAppId;
		this.appModuleId = appModuleId;
		this.appInstanceId = appInstanceId;
		this.audit = audit;
		this.clienttime = clienttime;
	}

	public String getLogTime() {
		return logTime;
	}

	/**
	 * Each setter overwrites the public field directly, so a change made through either route is
	 * seen by the other.
	 */
	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserOrgName() {
		return userOrgName;
	}

	public void setUserOrgName(String userOrgName) {
		this.userOrgName = userOrgName;
	}

	public String getUserIp() {
		return userIp;
	}

	public void setUserIp(String userIp) {
		this.userIp = userIp;
	}

	public String getUserSessionId() {
		return userSessionId;
	}

	public void setUserSessionId(String userSessionId) {
		this.userSessionId = userSessionId;
	}

	public int getOperLevel() {
		return operLevel;
	}

	public void setOperLevel(int operLevel) {
		this.operLevel = operLevel;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getOperName() {
		return operName;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}

	public int getOperResult() {
		return operResult;
	}

	public void setOperResult(int operResult) {
		this.operResult = operResult;
	}

	public String getOperDesc() {
		return operDesc;
	}

	public void setOperDesc(String operDesc) {
		this.operDesc = operDesc;
	}

	public String getAppServerIp() {
		return appServerIp;
	}

	public void setAppServerIp(String appServerIp) {
		this.appServerIp = appServerIp;
	}

	public String getAppSysId() {
		return appSysId;
	}

	public void setAppSysId(String appSysId) {
		this.appSysId = appSysId;
	}

	public String getAppAppId() {
		return appAppId;
	}

	public void setAppAppId(String appAppId) {
		this.appAppId = appAppId;
	}

	public String getAppModuleId() {
		return appModuleId;
	}

	public void setAppModuleId(String appModuleId) {
		this.appModuleId = appModuleId;
	}

	public String getAppInstanceId() {
		return appInstanceId;
	}

	public void setAppInstanceId(String appInstanceId) {
		this.appInstanceId = appInstanceId;
	}

	public String getAudit() {
		return audit;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public String getClienttime() {
		return clienttime;
	}

	public void setClienttime(String clienttime) {
		this.clienttime = clienttime;
	}
	
	/**
	 * Prints every field with its name in declaration order, as LogItem [logTime=..., userId=...,
	 * ...]; a null field appears as the text null.
	 */
	@Override
	public String toString() {
		return "LogItem [logTime=" + logTime + ", userId=" + userId + ", userName=" + userName
				+ ", userOrgName=" + userOrgName + ", userIp=" + userIp + ", userSessionId=" + userSessionId
				+ ", operLevel=" + operLevel +  ", operType=" + operType
				+ ", operName=" + operName + ", operResult=" + operResult + ", operDesc=" + operDesc + ", appServerIp="
				+ appServerIp + ", appSysId=" + appSysId + ", appAppId=" + appAppId + ", appModuleId=" + appModuleId
				+ ", appInstanceId=" + appInstanceId + ", audit=" + audit + ", clienttime=" + clienttime + "]";
	}


}
