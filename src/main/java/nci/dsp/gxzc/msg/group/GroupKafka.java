/*
 * Reports, for every consumer group in a Kafka cluster, how far it has read each partition.
 * getGroupList asks the cluster for all group ids through an AdminClient obtained from
 * KafkaClient. GetOffset calls it, then reads each group's committed offset per partition and that
 * partition's log end offset through a ConsumerGroupCommand group service. It stores both values
 * as text in GroupMessage objects, gathered per group in a CatGroupMessage.
 */
package nci.dsp.gxzc.msg.group;

import java.util.ArrayList;

import kafka.admin.AdminClient;
import kafka.admin.ConsumerGroupCommand;
import kafka.coordinator.GroupOverview;

import nci.dsp.gxzc.msg.KafkaClient;
import nci.dsp.gxzc.msg.entity.GroupMessage;

import org.apache.kafka.common.TopicPartition;

import scala.Tuple2;
import scala.collection.immutable.List;
import scala.collection.immutable.Map;

public class GroupKafka {

    /**
     * 获取消费组列表(仅返回消费组名称)
     */

    public ArrayList<String> getGroupList(String kafkaService) {
        ArrayList<String> arrayList = new ArrayList<String>();

        KafkaClient client = new KafkaClient(kafkaService);
        AdminClient adminClient = client.getAdminClient();
        // Every broker of the cluster is asked, so the groups that any of them coordinates are listed.
        List<GroupOverview> list = adminClient.listAllGroupsFlattened();
        for (int i = 0; i < list.size(); i++) {
            GroupOverview groupOverview = list.apply(i);
            arrayList.add(groupOverview.groupId());
        }
        adminClient.close();
        return arrayList;
    }


    /**
     * 获取各消费组在各主题上的已读消息数和总消息数
     */
    public ArrayList<CatGroupMessage> GetOffset(String kafkaService) {

        KafkaClient client = new KafkaClient(kafkaService);
        ArrayList<CatGroupMessage> arrayList = new ArrayList<CatGroupMessage>();
        AdminClient adminClient = client.getAdminClient();
        // getGroupList opens and closes its own admin client, so two admin clients are open at
        // this point.
        ArrayList<String> grouplist = getGroupList(kafkaService);
        System.out.println(grouplist.size());

        for (int i = 0; i < grouplist.size(); i++) {
            String group = grouplist.get(i);
            // Holds the committed offset per partition for this group; the values are typed
            // Object, so they are turned into text below.
            Map<TopicPartition, Object> map = adminClient.listGroupOffsets(group);
            // The arguments are passed as the command-line tool would take them; the service is
            // created once per group and closed after that group's partitions are read.
            ConsumerGroupCommand.ConsumerGroupCommandOptions consumerGroupCommandOptions = new ConsumerGroupCommand.ConsumerGroupCommandOptions(new String[]{
                    "--bootstrap-server", kafkaService,
                    "--group", group,
                    "--describe"});
            ConsumerGroupCommand.KafkaConsumerGroupService groupService = new ConsumerGroupCommand.KafkaConsumerGroupService(consumerGroupCommandOptions);
            CatGroupMessage catGroupMessage = new CatGroupMessage();
            catGroupMessage.setGroup(group);

            List<Tuple2<TopicPartition, Object>> entries = map.toList();
            for (int j = 0; j < map.size(); j++) {
                GroupMessage groupMessage = new GroupMessage();
                // The end offset is taken from the partition that the committed offset belongs to.
                TopicPartition topicPartition = entries.apply(j)._1();
                String topic = topicPartition.topic();
                // The committed offset is the next offset the group will read, so in a partition
                // whose offsets start at 0, an entry of 42 means 42 records have been read.
                String readMessage = entries.apply(j)._2().toString();
                ConsumerGroupCommand.LogEndOffsetResult logEndOffset = groupService.getLogEndOffset(topicPartition);
                String logEndOffsetText = logEndOffset.toString();
                // Extract the offset value between the parentheses
                String totalMessage = logEndOffsetText.substring(logEndOffsetText.indexOf("(") + 1, logEndOffsetText.indexOf(")"));
                System.out.println(group + ":" + topic + "+++" + readMessage + "++++" + totalMessage);
                groupMessage.setTopic(topic);
                groupMessage.setReadMessage(readMessage);
                groupMessage.setTotalMessage(totalMessage);
                catGroupMessage.getMsgList().add(groupMessage);
            }
            groupService.close();
            arrayList.add(catGroupMessage);
        }
        adminClient.close();

        return arrayList;
    }


    /**
     * Uses the first argument as the bootstrap address, or a default host when there is none; the
     * results are only printed to standard output.
     */
    public static void main(String[] args) {
        GroupKafka groupKafka = new GroupKafka();
        groupKafka.GetOffset(args.length > 0 ? args[0] : "kafka.test.example:9092");
    }
}
