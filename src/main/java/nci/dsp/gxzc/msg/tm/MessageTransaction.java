package nci.dsp.gxzc.msg.tm;

/**
 * The type of MessageConsumer's field mt. Nothing calls a member of it yet.
 */
public class MessageTransaction {
}
