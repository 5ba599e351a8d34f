/*
 * Tests MessageConsumer against the in-JVM cluster that LocalBroker starts once for the class.
 * Each test writes to its own topic and reads with its own group id, so no test sees another's
 * offsets. After each test the static consumer is closed and cleared. Tests also call dropConsumer
 * between two reads to act like a restart, which shows whether offsetContinue committed what was
 * read.
 */
package nci.dsp.gxzc.msg.client;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import nci.dsp.gxzc.msg.LocalBroker;
import nci.dsp.gxzc.msg.entity.Message;
import nci.dsp.gxzc.msg.entity.MsgType;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MessageConsumerTest {

	@BeforeClass
	public static void startBroker() throws Exception {
		LocalBroker.start();
	}

	@AfterClass
	public static void stopBroker() {
		LocalBroker.stop();
	}

	/** The next MessageConsumer call builds a fresh consumer, as a restarted program would. */
	@After
	public void dropConsumer() {
		if (MessageConsumer.consumer != null) {
			MessageConsumer.consumer.close();
			MessageConsumer.consumer = null;
		}
	}

	/** Calls the raw-value getMessage until it returns records: the first calls may only join the group. */
	static List<String> read(String topic, String id, boolean offsetContinue) {
		List<String> list = null;
		// Makes at most 100 calls and stops at the first non-empty list, so it can still return an
		// empty list if no record ever arrives.
		for (int i = 0; i < 100 && (list == null || list.isEmpty()); i++) {
			list = new MessageConsumer().getMessage(LocalBroker.server, topic, id, 10, offsetContinue);
		}
		return list;
	}

	@Test
	public void withoutCommitTheGroupReadsTheSameRecordsAgain() {
		LocalBroker.send("raw", 0, "a", "b");
		assertEquals(Arrays.asList("a", "b"), read("raw", "1", false));
		dropConsumer();
		assertEquals(Arrays.asList("a", "b"), read("raw", "1", false));
	}

	@Test
	public void withCommitTheGroupGoesOnAfterWhatItRead() {
		LocalBroker.send("committed", 0, "a", "b");
		assertEquals(Arrays.asList("a", "b"), read("committed", "2", true));
		dropConsumer();
		LocalBroker.send("committed", 0, "c");
		// Group 2 committed after a and b, so the rebuilt consumer starts at offset 2 and sees
		// only c.
		assertEquals(Arrays.asList("c"), read("committed", "2", true));
	}

	@Test
	public void jsonRecordsBecomeMessagesAndAValueThatIsNotJsonIsSkipped() {
		LocalBroker.send("json", 0, "{\"title\":\"t1\",\"abstrat\":\"a1\",\"msgType\":\"NOTICE\"}",
				"not json", "{\"title\":\"t3\"}");
		List<Message> list = null;
		for (int i = 0; i < 100 && (list == null || list.isEmpty()); i++) {
			list = new MessageConsumer().getMessage(LocalBroker.server, "json", "3", 10);
		}
		// Three values were sent and two messages are expected: the non-JSON value is dropped,
		// while a JSON object with only a title still counts.
		assertEquals(2, list.size());
		assertEquals("t1", list.get(0).getTitle());
		assertEquals("a1", list.get(0).getAbstrat());
		assertEquals(MsgType.NOTICE, list.get(0).getMsgType());
		assertEquals("t3", list.get(1).getTitle());
	}
}
