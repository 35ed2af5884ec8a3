/*
 * Parcelable carrier for a push command: the push ID it came with, the command ID, the command
 * string and raw parameter bytes. fromCmdMsg builds one from a protocol CmdMsg. writeToParcel and
 * the Parcel constructor move the fields in one fixed order so the object can be passed between
 * Android components.
 */
package com.velrodor.taf.push.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrodor.taf.protocol.Push.CmdMsg;

/**
 * 推送命令信息
 */
public class PushCmd implements Parcelable {

    /**
     * 推送信息ID
     */
    public int pushId;
    /**
     * 命令ID
     */
    public int cmdId;
    /**
     * 命令
     */
    public String sCmd = "";
    /**
     * 命令参数
     */
    public byte[] cmdParam;

    public PushCmd() {
    }

    /**
     * 生成PushCmd
     *
     * @param pushId 推送信息ID
     * @param cmdMsg 要解析的CmdMsg
     * @return 生成的PushCmd
     */
    public static PushCmd fromCmdMsg(int pushId, CmdMsg cmdMsg) {
        PushCmd cmd = new PushCmd();
        cmd.pushId = pushId;
        // The fields are assigned directly from cmdMsg, so the parameter byte array is shared with
        // the CmdMsg rather than copied.
        cmd.cmdId = cmdMsg.iId;
        cmd.sCmd = cmdMsg.sCmd;
        cmd.cmdParam = cmdMsg.vCmdParam;
        return cmd;
    }

    @Override
    public String toString() {
        // cmdParam is left out of the string.
        return "pushId=" + pushId
                + ", cmdId=" + cmdId
                + ", sCmd=" + sCmd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in PushCmd(Parcel): pushId, cmdId, sCmd, then
        // cmdParam. Reordering either side mixes up the fields.
        dest.writeInt(this.pushId);
        dest.writeInt(this.cmdId);
        dest.writeString(this.sCmd);
        // writeByteArray and createByteArray also carry a null array, which is restored as null.
        dest.writeByteArray(this.cmdParam);
    }

    protected PushCmd(Parcel in) {
        this.pushId = in.readInt();
        this.cmdId = in.readInt();
        this.sCmd = in.readString();
        this.cmdParam = in.createByteArray();
    }

    public static final Creator<PushCmd> CREATOR = new Creator<PushCmd>() {
        @Override
        public PushCmd createFromParcel(Parcel source) {
            return new PushCmd(source);
        }

        @Override
        public PushCmd[] newArray(int size) {
            return new PushCmd[size];
        }
    };
}
