/*
 * Groups two nested event types: one carries an int total, the other has no fields.
 */
package com.fenvemex.yhj.update;

/**
 * 事件总线对象实体类
 */
public class EventEntity {

    public static final class EventDownLoad {
        public int total;

        public EventDownLoad(int total) {
            this.total = total;
        }
    }

    public static final class EventRestartSocket {

    }


}
