/*
 * EventBus payload whose fields are filled according to which constructor is used.
 */
package event;

import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;

/**
 * EventBus 事件：种类，加上附带的数据。
 */
public class MessageEvent {
    public EventType type;
    /** 附带的对象，如广告 BannerBean、选科后的 1 */
    public Object data;
    /** FINISH_ONE_EXAM：题目位置、题目和答题标志 */
    public int position;
    public QuestionBean question;
    public boolean isRight;

    /**
     * Leaves data and question null, position 0 and isRight false.
     */
    public MessageEvent(EventType type) {
        this.type = type;
    }

    public MessageEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Only this constructor sets position, question and isRight.
     */
    public MessageEvent(EventType type, int position, QuestionBean question, boolean isRight) {
        this.type = type;
        this.position = position;
        this.question = question;
        this.isRight = isRight;
    }
}
