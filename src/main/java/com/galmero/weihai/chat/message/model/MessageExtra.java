/*
 * Holds a single dislike integer, 1 by default, and makes it Parcelable so it can pass between
 * Android components. writeToParcel and the Parcel constructor each handle exactly one int, so
 * both must change together if a field is added.
 */
package com.galmero.weihai.chat.message.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageExtra implements Parcelable {

    public MessageExtra(){

    }
    private int dislike = 1;

    protected MessageExtra(Parcel in) {
        dislike = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dislike);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageExtra> CREATOR = new Creator<MessageExtra>() {
        @Override
        public MessageExtra createFromParcel(Parcel in) {
            return new MessageExtra(in);
        }

        @Override
        public MessageExtra[] newArray(int size) {
            return new MessageExtra[size];
        }
    };

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }
}
