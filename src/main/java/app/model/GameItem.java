/*
 * Parcelable holder for one game. writeToParcel writes title, info, endTime and images in that
 * order, and the Parcel constructor, which CREATOR calls, reads them back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One game of the team screen: title, info ("remark|..."), deadline in millis as text and image
 * addresses.
 */
public class GameItem implements Parcelable {
    public String title;
    public String info;
    public String endTime;
    public List<String> images = new ArrayList<>();

    public GameItem() {
    }

    public GameItem(Parcel in) {
        title = in.readString();
        info = in.readString();
        endTime = in.readString();
        // The list read here replaces the default empty list, so a list that was written as null
        // comes back as null.
        images = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in GameItem(Parcel). Reordering either side shifts every
        // field after the change.
        dest.writeString(title);
        dest.writeString(info);
        dest.writeString(endTime);
        dest.writeStringList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameItem> CREATOR = new Creator<GameItem>() {
        @Override
        public GameItem createFromParcel(Parcel in) {
            return new GameItem(in);
        }

        @Override
        public GameItem[] newArray(int size) {
            return new GameItem[size];
        }
    };
}
