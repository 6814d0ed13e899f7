/*
 * Event kinds carried in MessageEvent's type field for EventBus posts.
 */
package event;

/**
 * 通过 EventBus 发出的事件种类。
 */
public enum EventType {
    LOGIN_SUCCESS,
    EXIT_LOGIN,
    DESTORY_LOGIN,
    SELECT_CITY_SUBJECT,
    FONT_SIZE,
    NIGHT_MODE,
    SWITCH_DATI_AND_BEITI,
    FINISH_ONE_EXAM,
    KAOSHI_DIALOG,
    BAOMING_DIALOG,
    PAY_RESULT
}
