/*
 * Carries an ask's type and text as two strings and makes them Parcelable: writeToParcel writes
 * askType then ask, and CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.galmero.weihai.chat.message.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AiAskData implements Parcelable {

    private String askType;

    private String ask;

    public AiAskData() {
    }

    protected AiAskData(Parcel in) {
        // Reads must follow the same order as writeToParcel, or the two strings arrive swapped.
        askType = in.readString();
        ask = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(askType);
        dest.writeString(ask);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds an object from a Parcel.
     */
    public static final Creator<AiAskData> CREATOR = new Creator<AiAskData>() {
        @Override
        public AiAskData createFromParcel(Parcel in) {
            return new AiAskData(in);
        }

        @Override
        public AiAskData[] newArray(int size) {
            return new AiAskData[size];
        }
    };

    public String getAskType() {
        return askType;
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }
}
