package nci.dsp.gxzc.msg;

import kafka.admin.AdminClient;

/**
 * Gives the admin client for a Kafka bootstrap address, "host:port", or a comma-separated list of them.
 */
public class KafkaClient {
	private String kafkaService;

	public KafkaClient(String kafkaService) {
		this.kafkaService = kafkaService;
	}

	public AdminClient getAdminClient() {
		return AdminClient.createSimplePlaintext(kafkaService);
	}
}
