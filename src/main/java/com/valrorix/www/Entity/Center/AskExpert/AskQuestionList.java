/*
 * Generic wrapper for a list of question entries under the key quesion. The caller chooses the
 * element type T, and the sample above the field shows entries with pid, questionAnswerId, title,
 * questionAnswerContent, state and questionAnswerTime.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

public class AskQuestionList<T> {

    /**
     * Although this annotation sits before the Javadoc, it still applies to the quesion field
     * below.
     */
    @SuppressWarnings("hiding")
    /**
     * {"quesion":[{"pid":"a6600a17f7f746b2abc11a8fbfaa882d","questionAnswerId":"7a5b26271eb24e35bff1a8df39f6333a","title":"www","questionAnswerContent":"222","state":"","questionAnswerTime":"1464254736322"},{"pid":"a6600a17f7f746b2abc11a8fbfaa882d","questionAnswerId":"65ddfd98940a4361807634aeabe3d2aa","title":"西瓜2","questionAnswerContent":"51515","state":"1","questionAnswerTime":"1464254616192"},{"pid":"588c848b4dec49a2849ef456b667a7ae","questionAnswerId":"ed2066059cb543ecb19a8a9630222f6e","title":"白色","questionAnswerContent":"1111","state":"","questionAnswerTime":"1464253601477"},{"pid":"1d9d94d41b0d4d76b1ca4c44f0220c9b","questionAnswerId":"c6ffa67a87f94adb8d8d8d8ecfd35154","title":"大数据","questionAnswerContent":"的撒都是多杀伤","state":"","questionAnswerTime":"1464253206653"},{"pid":"ca8eb3acacd847838dc28c9c40090e92","questionAnswerId":"c3e01537d2df44a1bbd609cace1dc2af","title":"","questionAnswerContent":"搜索","state":"","questionAnswerTime":"1464251386303"},{"pid":"ca8eb3acacd847838dc28c9c40090e92","questionAnswerId":"16b9df3d52f34cfc9f992ba62431f07f","title":"","questionAnswerContent":"盛大地","state":"","questionAnswerTime":"1464251369575"},{"pid":"ca8eb3acacd847838dc28c9c40090e92","questionAnswerId":"9a59720aadab4cec8e7fefeba9614e1a","title":"设置的","questionAnswerContent":"风刀霜剑","state":"","questionAnswerTime":"1464248025812"},{"pid":"885f0e1967d7484cebff4779228bd033","questionAnswerId":"a20b9b0bbd5d45828ecc7a9b7ae7a3fb","title":"除过","questionAnswerContent":"111","state":"","questionAnswerTime":"1464178167170"}]}
     */
    private List<T> quesion;

    /**
     * Returns the stored list itself, so edits made by a caller change this object. In the sample,
     * state is either empty or "1" and title may be empty, so element types must accept empty
     * strings.
     */
    public List<T> getQuesion() {
        return quesion;
    }

    /**
     * The spelling quesion forms the bean property name; it has to match the reply key for this
     * list to be filled.
     */
    public void setQuesion(List<T> quesion) {
        this.quesion = quesion;
    }
}
