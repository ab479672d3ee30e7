package com.raldato.edumu.services;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Download progress in percent, sent by DownloadService as the "download" extra of the local
 * "message_progress" broadcast.
 */
public class MrCatzDownload implements Parcelable {

    private int progress;
    private int currentFileSize;

    public MrCatzDownload() {
    }

    protected MrCatzDownload(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readInt();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MrCatzDownload> CREATOR = new Creator<MrCatzDownload>() {
        @Override
        public MrCatzDownload createFromParcel(Parcel in) {
            return new MrCatzDownload(in);
        }

        @Override
        public MrCatzDownload[] newArray(int size) {
            return new MrCatzDownload[size];
        }
    };
}
