package nci.dsp.gxzc.msg;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServerStartable;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * A real ZooKeeper and one real Kafka broker (id 0), started in the test JVM on localhost.
 */
public class LocalBroker {
	public static String server;
	public static String zookeeperConnect;
	private static ServerCnxnFactory zookeeper;
	private static KafkaServerStartable kafka;

	public static void start() throws Exception {
		File dir = Files.createTempDirectory(Paths.get("target"), "kafka-test").toFile();
		zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("localhost", 0), 100);
		zookeeper.startup(new ZooKeeperServer(new File(dir, "zookeeper"), new File(dir, "zookeeper"), 500));
		zookeeperConnect = "localhost:" + zookeeper.getLocalPort();
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Properties props = new Properties();
		props.put("broker.id", "0");
		props.put("listeners", "PLAINTEXT://localhost:" + port);
		props.put("zookeeper.connect", zookeeperConnect);
		props.put("log.dirs", new File(dir, "kafka").getPath());
		props.put("offsets.topic.replication.factor", "1");
		props.put("offsets.topic.num.partitions", "1");
		kafka = new KafkaServerStartable(KafkaConfig.fromProps(props));
		kafka.startup();
		server = "localhost:" + port;
	}

	public static void stop() {
		kafka.shutdown();
		kafka.awaitShutdown();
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
