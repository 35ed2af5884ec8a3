/*
 * Carries one K-line bar's display values, each text value paired with an int colour, across
 * Android Parcel boundaries. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, which CREATOR calls when unparcelling, reads them back in exactly that order. The
 * no-argument constructor is for filling the public fields directly. Adding, removing or
 * reordering a field means changing both methods together, or every later value is read into the
 * wrong field.
 */
package kds.szkingdom.android.phone.view;

import android.os.Parcel;
import android.os.Parcelable;

public class KLineInfo implements Parcelable{
	
	public String date;//时间
	public int dateColor;
	public String zuigaoJg;//最高价格
	public int zuigaoJgColor;
	public String kaipanJg;//开盘价格
	public int kaipanJgColor;
	public String zuidiJg;//最低价格
	public int zuidiJgColor;
	public String shoupanJg;//收盘价格
	public int shoupanJgColor;
	public String zhangDiefu;//涨跌幅
	public int zhangDiefuColor;
	public String chengJiaoLiang;//成交量
	public int chengJiaoLiangColor;
	public String zshoupanJg;//周收盘价
	public int zshoupanJgColor;
	public String zhangDie;//涨跌
	public int zhangDieColor;
	/**
	 * Unlike its neighbours, chengJiaoE has no colour partner, so both the write and the read
	 * sequence go straight from it to panHouE.
	 */
	public String chengJiaoE;//成交额
	public String panHouE;//盘后额
	public int panHouEColor;
	public String panHouLiang;//盘后量
	public int panHouLiangColor;
	public String mWType;

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(date);
		dest.writeInt(dateColor);
		dest.writeString(zuigaoJg);
		dest.writeInt(zuigaoJgColor);
		dest.writeString(kaipanJg);
		dest.writeInt(kaipanJgColor);
		dest.writeString(zuidiJg);
		dest.writeInt(zuidiJgColor);
		dest.writeString(shoupanJg);
		dest.writeInt(shoupanJgColor);
		
		dest.writeString(zhangDiefu);
		dest.writeInt(zhangDiefuColor);
		dest.writeString(chengJiaoLiang);
		dest.writeInt(chengJiaoLiangColor);
		dest.writeString(zshoupanJg);
		dest.writeInt(zshoupanJgColor);
		dest.writeString(zhangDie);
		dest.writeInt(zhangDieColor);
		dest.writeString(chengJiaoE);
		dest.writeString(panHouE);
		dest.writeInt(panHouEColor);
		dest.writeString(panHouLiang);
		dest.writeInt(panHouLiangColor);
		// mWType is written last and read last; a new field appended here must also be appended at
		// the end of the Parcel constructor.
		dest.writeString(mWType);
	}
		
	/**
	 * Required by the Parcelable contract; newArray only allocates, leaving every slot null.
	 */
	public static final Parcelable.Creator<KLineInfo> CREATOR = new Parcelable.Creator<KLineInfo>() {
		public KLineInfo createFromParcel(Parcel in) {
			return new KLineInfo(in);
		}

		public KLineInfo[] newArray(int size) {
			return new KLineInfo[size];
		}
	};
	
	public KLineInfo() {
	}
	
	public KLineInfo(Parcel source){
		date = source.readString();
		dateColor = source.readInt();
		zuigaoJg = source.readString();
		zuigaoJgColor = source.readInt();
		kaipanJg = source.readString();
		kaipanJgColor = source.readInt();
		zuidiJg = source.readString();
		zuidiJgColor = source.readInt();
		shoupanJg = source.readString();
		shoupanJgColor = source.readInt();
		
		zhangDiefu = source.readString();
		zhangDiefuColor = source.readInt();
		chengJiaoLiang = source.readString();
		chengJiaoLiangColor = source.readInt();
		zshoupanJg = source.readString();
		zshoupanJgColor = source.readInt();
		
		zhangDie = source.readString();
		zhangDieColor = source.readInt();
		chengJiaoE = source.readString();
		panHouE = source.readString();
		panHouEColor = source.readInt();
		panHouLiang = source.readString();
		panHouLiangColor = source.readInt();
		mWType = source.readString();
	}
}
