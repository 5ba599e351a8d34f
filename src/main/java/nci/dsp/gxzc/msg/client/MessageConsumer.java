/*
 * Reads string records from a Kafka topic through one static consumer shared by every instance and
 * by both getMessage methods. The consumer is built on the first call only, so later calls reuse
 * its server, group "MsgConsumer"+consumerId and batch size, while each call re-subscribes it to
 * the given topic. Both methods poll, collect what the poll returned and commit offsets
 * asynchronously. One returns raw values and commits only on request; the other parses each value
 * into a Message and always commits.
 */
package nci.dsp.gxzc.msg.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import nci.dsp.gxzc.msg.entity.Message;
import nci.dsp.gxzc.msg.tm.MessageTransaction;

import net.sf.json.JSONObject;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;

public class MessageConsumer {
	public MessageTransaction mt;
	
	public  static KafkaConsumer<String, String>  consumer;
	
		public List<String> getMessage(String messageServer,String topic,String consumerId,int messageCount,boolean offsetContinue){
			List<String> list=new ArrayList<String>();
			
			try{
			if (consumer == null) {
				Properties props = new Properties();
				props.put("key.deserializer",
						"org.apache.kafka.common.serialization.StringDeserializer");
				props.put("value.deserializer",
						"org.apache.kafka.common.serialization.StringDeserializer");

				// Offsets move only through the commitAsync calls below; with earliest reset, a
				// group that has nothing committed starts at the oldest record.
				props.put("enable.auto.commit",false);
				props.put("bootstrap.servers", messageServer);
				props.put("group.id", "MsgConsumer"+consumerId);
				props.put("auto.offset.reset", "earliest");
				// max.poll.records caps one poll, so one call returns at most messageCount
				// records.
				props.put("max.poll.records",messageCount);
				consumer = new KafkaConsumer<String, String>(props);

			}
				int  i=1;
				consumer.subscribe(Arrays.asList(topic));
				
				while(true){
				ConsumerRecords<String, String> records = consumer.poll(100);
				for (ConsumerRecord<String, String> record : records){
					list.add(record.value());
				}
				// i starts at 1, so after the first poll it is 0 and the check below returns; each
				// call polls once, for up to 100 ms.
				i--;
				// When offsetContinue is false nothing is committed, so a new consumer in the
				// group starts again from the last committed offset.
				if(offsetContinue){
			            consumer.commitAsync();
         		}
				// Poll again only while polls remain and nothing was received
				if (i==0||records.count()!=0){
					return list;
				}
			}
			
			}catch(Exception e){
				// Any failure, including one while creating the consumer, is printed and the
				// records gathered so far are returned; the second method handles failures the
				// same way.
				e.printStackTrace();
			}
		   return list;
		}
	
	public List<Message> getMessage(String messageServer,String topic,String consumerId,int messageCount){
		List<Message> list=new ArrayList<Message>();
		
		try{
		if (consumer == null) {
			Properties props = new Properties();
			props.put("key.deserializer",
					"org.apache.kafka.common.serialization.StringDeserializer");
			props.put("value.deserializer",
					"org.apache.kafka.common.serialization.StringDeserializer");

			props.put("enable.auto.commit",false);
			props.put("bootstrap.servers", messageServer);
			props.put("group.id", "MsgConsumer"+consumerId);
			props.put("auto.offset.reset", "earliest");
			props.put("max.poll.records",messageCount);
			consumer = new KafkaConsumer<String, String>(props);


		}
			int  i=1;
			consumer.subscribe(Arrays.asList(topic));
			
			while(true){
			ConsumerRecords<String, String> records = consumer.poll(100);
			for (ConsumerRecord<String, String> record : records){
				String value=record.value();
				// A value that is not a JSON object is printed and skipped, and the rest of the batch
				// is still read and committed.
				try{
				JSONObject jobj=JSONObject.fromObject(value);
				Message m=(Message) JSONObject.toBean(jobj,Message.class);
				list.add(m);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			i--;
	        consumer.commitAsync();
			// Poll again only while polls remain and nothing was received
			if (i==0||records.count()!=0){
					return list;
			}
		}
		
		}catch(Exception e){
			e.printStackTrace();
		}
	   return list;
	}
}
