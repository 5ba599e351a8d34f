package nci.dsp.gxzc.msg;

import kafka.admin.AdminClient;

/**
 * Gives the admin client for one Kafka bootstrap address, "host:port".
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
