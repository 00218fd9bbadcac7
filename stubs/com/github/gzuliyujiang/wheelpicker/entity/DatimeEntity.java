// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a date with a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class DatimeEntity implements Serializable {

    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        DatimeEntity entity = new DatimeEntity();
        entity.setDate(DateEntity.today());
        entity.setTime(TimeEntity.now());
        return entity;
    }

    /** Now moved by the given number of years (negative for the past). */
    public static DatimeEntity yearOnFuture(int years) {
        DatimeEntity entity = now();
        entity.setDate(DateEntity.yearOnFuture(years));
        return entity;
    }

    public static DatimeEntity target(int year, int month, int day, int hour, int minute, int second) {
        DatimeEntity entity = new DatimeEntity();
        entity.setDate(DateEntity.target(year, month, day));
        entity.setTime(TimeEntity.target(hour, minute, second));
        return entity;
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }

    /** yyyy-MM-dd HH:mm:ss */
    @Override
    public String toString() {
        return (date == null ? "" : date.toString()) + " " + (time == null ? "" : time.toString());
    }
}
