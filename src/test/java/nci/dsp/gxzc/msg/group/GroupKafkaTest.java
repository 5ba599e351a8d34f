/*
 * Tests GroupKafka against a two-broker cluster from LocalBroker. Setup reads the whole uneven
 * topic with two groups, committing as it goes, then closes the shared static consumer so neither
 * group has a live member. One test checks that listing groups through one bootstrap address finds
 * groups whose offsets sit on either broker. The other checks that each partition's read count
 * equals its record count, and that GetOffset leaves no consumer open.
 */
package nci.dsp.gxzc.msg.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.management.ObjectName;

import kafka.admin.AdminUtils;
import kafka.admin.RackAwareMode;
import kafka.utils.ZkUtils;

import nci.dsp.gxzc.msg.LocalBroker;
import nci.dsp.gxzc.msg.client.MessageConsumer;
import nci.dsp.gxzc.msg.entity.GroupMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GroupKafkaTest {

	/**
	 * Groups MsgConsumer8 and MsgConsumer9 read all of topic uneven, whose two partitions hold 3 and
	 * 7 records. Their offsets fall in different partitions of the offsets topic, and so on different
	 * brokers.
	 */
	@BeforeClass
	public static void readUnevenTopic() throws Exception {
		LocalBroker.start();
		LocalBroker.startBroker(1);
		ZkUtils zkUtils = ZkUtils.apply(LocalBroker.zookeeperConnect, 30000, 30000, false);
		// Two partitions with replication factor 1, made through ZooKeeper before any send, so the
		// sends to partition 1 find that partition.
		AdminUtils.createTopic(zkUtils, "uneven", 2, 1, new Properties(), RackAwareMode.Enforced$.MODULE$);
		zkUtils.close();
		LocalBroker.send("uneven", 0, "1", "2", "3");
		LocalBroker.send("uneven", 1, "1", "2", "3", "4", "5", "6", "7");
		for (String id : new String[] {"8", "9"}) {
			List<String> read = new ArrayList<String>();
			// Stops once all 10 records are read, giving up after 100 calls.
			for (int i = 0; i < 100 && read.size() < 10; i++) {
				read.addAll(new MessageConsumer().getMessage(LocalBroker.server, "uneven", id, 10, true));
			}
			MessageConsumer.consumer.close();
			MessageConsumer.consumer = null;
		}
	}

	@AfterClass
	public static void stopBroker() {
		LocalBroker.stop();
	}

	@Test
	public void listsTheGroupsOfEveryBroker() {
		assertTrue(new GroupKafka().getGroupList(LocalBroker.server).containsAll(Arrays.asList("MsgConsumer8", "MsgConsumer9")));
	}

	@Test
	public void eachPartitionIsReadToItsOwnEndAndNoConsumerIsLeftOpen() throws Exception {
		// Counted before GetOffset runs, so the check at the end catches any consumer it leaves
		// open.
		int open = openConsumers();
		List<String> totals = new ArrayList<String>();
		for (CatGroupMessage group : new GroupKafka().GetOffset(LocalBroker.server)) {
			if (group.getGroup().equals("MsgConsumer9")) {
				for (GroupMessage message : group.getMsgList()) {
					assertEquals("uneven", message.getTopic());
					assertEquals(message.getTotalMessage(), message.getReadMessage());
					totals.add(message.getTotalMessage());
				}
			}
		}
		// The order of partitions in the result is not fixed, so the totals are sorted before they
		// are compared with 3 and 7.
		totals.sort(null);
		assertEquals(Arrays.asList("3", "7"), totals);
		assertEquals(open, openConsumers());
	}

	/** Each open KafkaConsumer registers one app-info MBean until it is closed. */
	static int openConsumers() throws Exception {
		return ManagementFactory.getPlatformMBeanServer().queryNames(new ObjectName("kafka.consumer:type=app-info,*"), null).size();
	}
}
