package nci.dsp.gxzc.msg;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServerStartable;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * A real ZooKeeper and real Kafka brokers (broker 0 at server), started in the test JVM on localhost.
 */
public class LocalBroker {
	public static String server;
	public static String zookeeperConnect;
	private static File dir;
	private static ServerCnxnFactory zookeeper;
	private static List<KafkaServerStartable> brokers = new ArrayList<KafkaServerStartable>();

	public static void start() throws Exception {
		dir = Files.createTempDirectory(Paths.get("target"), "kafka-test").toFile();
		zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("localhost", 0), 100);
		zookeeper.startup(new ZooKeeperServer(new File(dir, "zookeeper"), new File(dir, "zookeeper"), 500));
		zookeeperConnect = "localhost:" + zookeeper.getLocalPort();
		server = startBroker(0);
	}

	/** Starts one more broker of the cluster and gives its address. */
	public static String startBroker(int id) throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Properties props = new Properties();
		props.put("broker.id", String.valueOf(id));
		props.put("listeners", "PLAINTEXT://localhost:" + port);
		props.put("zookeeper.connect", zookeeperConnect);
		props.put("log.dirs", new File(dir, "kafka" + id).getPath());
		props.put("offsets.topic.replication.factor", "1");
		// With two brokers, each leads one of the two partitions that hold the groups' offsets.
		props.put("offsets.topic.num.partitions", "2");
		KafkaServerStartable kafka = new KafkaServerStartable(KafkaConfig.fromProps(props));
		kafka.startup();
		brokers.add(kafka);
		return "localhost:" + port;
	}

	public static void stop() {
		for (KafkaServerStartable kafka : brokers) {
			kafka.shutdown();
			kafka.awaitShutdown();
		}
		brokers.clear();
		zookeeper.shutdown();
	}

	/** Sends the values to one partition of the topic and waits until they are written. */
	public static void send(String topic, int partition, String... values) {
		Properties props = new Properties();
		props.put("bootstrap.servers", server);
		props.put("key.serializer", "org.apache.kafka.common.serialization.StringSerializer");
		props.put("value.serializer", "org.apache.kafka.common.serialization.StringSerializer");
		try (KafkaProducer<String, String> producer = new KafkaProducer<String, String>(props)) {
			for (String value : values) {
				producer.send(new ProducerRecord<String, String>(topic, partition, null, value));
			}
		}
	}
}
