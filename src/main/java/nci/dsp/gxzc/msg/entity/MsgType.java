package nci.dsp.gxzc.msg.entity;

/**
 * Java allows the trailing comma after TACKLE, and it adds no constant.
 */
public enum  MsgType{
    NOTICE,  // 通知
    TACKLE, // 待办
}
