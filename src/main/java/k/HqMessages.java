/*
 * Hand-written protobuf encoding and decoding over a generic Msg that maps field numbers to lists
 * of values. Requests are built by nesting builders, Request into CodesRequest into Envelope, and
 * each level embeds the serialized bytes of the one inside. Reply.parseFrom parses eagerly: every
 * Envelope, its Item, Page and all Stocks are decoded at once, so one malformed nested message
 * fails the whole parse. Getters read a field's last value and give 0, empty text or an empty
 * sub-message when it is absent.
 */
package k;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 自选股行情（HQZX）的protobuf消息，只含编解码器用到的字段。
 * 字段号：Envelope{1 CodesRequest, 2 Item}；CodesRequest{1 代码, 2 市场, 3 Request}；
 * Request{1 类型, 2 排序字段, 3 逆序, 4 起始, 5 个数, 6 字段位图}；Reply{1 Envelope*}；
 * Item{1 Page, 2 Stock*}；Page{1 起始}；Finance{1 流通股本, 2 每股收益}；Zrzt{1 文字}；
 * Stock见各访问方法。整数为varint（负数按64位），文本UTF-8
 */
public final class HqMessages {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** 按字段号保存的消息：varint为Long，长度定界为byte[] */
	static class Msg {
		/**
		 * TreeMap keeps field numbers sorted, so toByteArray writes them in ascending order; each
		 * list keeps repeated values in arrival order.
		 */
		final Map<Integer, List<Object>> fields = new TreeMap<Integer, List<Object>>();

		Msg() {
		}

		Msg(byte[] data) throws InvalidProtocolBufferException {
			// A one-element array so varint can advance the shared read position.
			int[] pos = { 0 };
			while (pos[0] < data.length) {
				long tag = varint(data, pos);
				// The low three bits are the wire type and the rest the field number; e.g. tag
				// 0x12 is field 2, wire type 2.
				int n = (int) (tag >>> 3);
				switch ((int) tag & 7) {
				case 0:
					add(n, varint(data, pos));
					break;
				case 2:
					// A length above Integer.MAX_VALUE turns negative in the cast and is rejected,
					// as is one that runs past the data.
					int len = (int) varint(data, pos);
					if (len < 0 || pos[0] + len > data.length) {
						throw new InvalidProtocolBufferException("truncated field " + n);
					}
					byte[] b = new byte[len];
					System.arraycopy(data, pos[0], b, 0, len);
					pos[0] += len;
					add(n, b);
					break;
				case 1:
				case 5:
					// Fixed 64-bit (type 1) and 32-bit (type 5) fields are skipped, not stored, so
					// no getter can read them.
					pos[0] += ((int) tag & 7) == 1 ? 8 : 4;
					if (pos[0] > data.length) {
						throw new InvalidProtocolBufferException("truncated field " + n);
					}
					break;
				default:
					// Group wire types 3 and 4, and the unused 6 and 7, are rejected.
					throw new InvalidProtocolBufferException("bad wire type in field " + n);
				}
			}
		}

		private static long varint(byte[] data, int[] pos) throws InvalidProtocolBufferException {
			long v = 0;
			// At most ten bytes are read (shifts 0 to 63), and a longer run of continuation bytes
			// is an error. Example: 0xAC 0x02 gives 0x2C | 2 << 7 = 300.
			for (int shift = 0; shift < 64; shift += 7) {
				if (pos[0] >= data.length) {
					throw new InvalidProtocolBufferException("truncated varint");
				}
				byte b = data[pos[0]++];
				v |= (long) (b & 0x7f) << shift;
				// A byte is non-negative exactly when its continuation bit 0x80 is clear.
				if (b >= 0) {
					return v;
				}
			}
			throw new InvalidProtocolBufferException("malformed varint");
		}

		final void add(int n, Object v) {
			List<Object> l = fields.get(n);
			if (l == null) {
				fields.put(n, l = new ArrayList<Object>());
			}
			l.add(v);
		}

		final void set(int n, Object v) {
			fields.remove(n);
			add(n, v);
		}

		final int i(int n) {
			List<Object> l = fields.get(n);
			// The last occurrence wins, as protobuf does for singular fields. intValue keeps the
			// low 32 bits, so a negative int sent as a 10-byte varint comes back unchanged.
			return l == null ? 0 : ((Long) l.get(l.size() - 1)).intValue();
		}

		final byte[] bytes(int n) {
			List<Object> l = fields.get(n);
			// An absent field yields empty bytes, which parse as an empty sub-message and decode
			// to empty text.
			return l == null ? new byte[0] : (byte[]) l.get(l.size() - 1);
		}

		final String str(int n) {
			return new String(bytes(n), UTF8);
		}

		final List<byte[]> all(int n) {
			List<byte[]> r = new ArrayList<byte[]>();
			if (fields.containsKey(n)) {
				for (Object o : fields.get(n)) {
					r.add((byte[]) o);
				}
			}
			return r;
		}

		public final byte[] toByteArray() {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (Map.Entry<Integer, List<Object>> e : fields.entrySet()) {
				for (Object v : e.getValue()) {
					if (v instanceof Long) {
						// Long values go out as wire type 0, e.g. setType(3) on field 1 gives 0x08
						// 0x03.
						write(out, (long) e.getKey() << 3);
						write(out, (Long) v);
					} else {
						byte[] b = (byte[]) v;
						// Every non-Long is taken as byte[] and written length-delimited; the
						// builders only ever store these two kinds.
						write(out, (long) e.getKey() << 3 | 2);
						write(out, b.length);
						out.write(b, 0, b.length);
					}
				}
			}
			return out.toByteArray();
		}

		private static void write(ByteArrayOutputStream out, long v) {
			// An unsigned shift, so a negative value sign-extended to 64 bits takes ten bytes
			// instead of looping forever.
			while ((v & ~0x7fL) != 0) {
				out.write((int) (v & 0x7f) | 0x80);
				v >>>= 7;
			}
			out.write((int) v);
		}
	}

	/** 行情请求 */
	public static final class Request extends Msg {
		Request(Msg m) {
			// Copies the map but shares the value lists. The builders' set() always replaces a
			// list rather than changing it, so later setter calls do not alter a built message.
			fields.putAll(m.fields);
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static final class Builder extends Msg {
			public void setType(int type) {
				set(1, (long) type);
			}

			public void setSortField(int sort) {
				set(2, (long) sort);
			}

			public void setReverse(boolean reverse) {
				set(3, reverse ? 1L : 0L);
			}

			public void setFrom(int from) {
				set(4, (long) from);
			}

			public void setCount(int count) {
				set(5, (long) count);
			}

			public void setBitmap(long bitmap) {
				set(6, bitmap);
			}

			public Request build() {
				return new Request(this);
			}
		}
	}

	/** 按代码取行情 */
	public static final class CodesRequest extends Msg {
		CodesRequest(Msg m) {
			fields.putAll(m.fields);
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static final class Builder extends Msg {
			/**
			 * null is sent as an empty string, not left out.
			 */
			public void setCodes(String codes) {
				set(1, (codes == null ? "" : codes).getBytes(UTF8));
			}

			public void setMarkets(String markets) {
				set(2, (markets == null ? "" : markets).getBytes(UTF8));
			}

			public void setRequest(Request request) {
				set(3, request.toByteArray());
			}

			public CodesRequest build() {
				return new CodesRequest(this);
			}
		}
	}

	/** 信封：请求时装CodesRequest，应答时装Item */
	public static final class Envelope extends Msg {
		private Item item;

		/**
		 * Built from a builder, an Envelope has no parsed Item, so getItem returns null; only the
		 * byte-array constructor fills it.
		 */
		Envelope(Msg m) {
			fields.putAll(m.fields);
		}

		Envelope(byte[] data) throws InvalidProtocolBufferException {
			super(data);
			// A reply envelope without field 2 still gets an Item, with no stocks and page start
			// 0.
			item = new Item(bytes(2));
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public Item getItem() {
			return item;
		}

		public static final class Builder extends Msg {
			public void setCodesRequest(CodesRequest request) {
				set(1, request.toByteArray());
			}

			public Envelope build() {
				return new Envelope(this);
			}
		}
	}

	/** 应答：若干信封 */
	public static final class Reply extends Msg {
		private final List<Envelope> items = new ArrayList<Envelope>();

		private Reply(byte[] data) throws InvalidProtocolBufferException {
			super(data);
			// Each field-1 entry is one envelope; a reply with none gives a count of 0.
			for (byte[] b : all(1)) {
				items.add(new Envelope(b));
			}
		}

		public static Reply parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return new Reply(data);
		}

		public int getEnvelopeCount() {
			return items.size();
		}

		public Envelope getEnvelope(int index) {
			return items.get(index);
		}
	}

	/** 一组股票及其起始位置 */
	public static final class Item extends Msg {
		private final Page page;
		private final List<Stock> stocks = new ArrayList<Stock>();

		Item(byte[] data) throws InvalidProtocolBufferException {
			super(data);
			page = new Page(bytes(1));
			for (byte[] b : all(2)) {
				stocks.add(new Stock(b));
			}
		}

		public Page getPage() {
			return page;
		}

		public List<Stock> getStocks() {
			return stocks;
		}
	}

	public static final class Page extends Msg {
		Page(byte[] data) throws InvalidProtocolBufferException {
			super(data);
		}

		/** 起始位置 */
		public int getFrom() {
			return i(1);
		}
	}

	/** 股本与每股收益 */
	public static final class Finance extends Msg {
		Finance(byte[] data) throws InvalidProtocolBufferException {
			super(data);
		}

		public int getFloatShares() {
			return i(1);
		}

		public int getEarningsPerShare() {
			return i(2);
		}
	}

	/** 昨日涨停等标记 */
	public static final class Zrzt extends Msg {
		Zrzt(byte[] data) throws InvalidProtocolBufferException {
			super(data);
		}

		public String getText() {
			return str(1);
		}
	}

	/** 一只股票的行情 */
	public static final class Stock extends Msg {
		private final Finance finance;
		private final Zrzt zrzt;

		Stock(byte[] data) throws InvalidProtocolBufferException {
			super(data);
			// Parsed even when fields 7 and 31 are absent, so getFinance and getZrzt never return
			// null; their getters then give 0 and empty text.
			finance = new Finance(bytes(7));
			zrzt = new Zrzt(bytes(31));
		}

		/** 市场 */
		public int getMarketId() {
			return i(1);
		}

		/** 证券种类 */
		public int getType() {
			return i(2);
		}

		public String getCode() {
			return str(3);
		}

		public String getName() {
			return str(4);
		}

		public String getMark() {
			return str(5);
		}

		public int getTime() {
			return i(6);
		}

		public Finance getFinance() {
			return finance;
		}

		/** 昨收、今开、最高、最低、最新 */
		public int getPrevClose() {
			return i(8);
		}

		public int getOpen() {
			return i(9);
		}

		public int getHigh() {
			return i(10);
		}

		public int getLow() {
			return i(11);
		}

		public int getLast() {
			return i(12);
		}

		/** 成交量、金额、持仓量 */
		public int getVolume() {
			return i(13);
		}

		public int getAmount() {
			return i(14);
		}

		public int getOpenInterest() {
			return i(15);
		}

		/** 涨停价、跌停价 */
		public int getLimitUp() {
			return i(16);
		}

		public int getLimitDown() {
			return i(17);
		}

		/** 买一价、量，卖一价、量 */
		public int getBid1Price() {
			return i(18);
		}

		public int getBid1Volume() {
			return i(19);
		}

		public int getAsk1Price() {
			return i(20);
		}

		public int getAsk1Volume() {
			return i(21);
		}

		/** 涨跌、涨跌幅、量比、5分钟涨速 */
		public int getChange() {
			return i(22);
		}

		public int getChangePercent() {
			return i(23);
		}

		public int getVolumeRatio() {
			return i(24);
		}

		public int getSpeed5Min() {
			return i(25);
		}

		/** 停牌 */
		public boolean isSuspended() {
			// Any non-zero value counts as suspended.
			return i(26) != 0;
		}

		/** 换手率、市盈率 */
		public int getTurnoverRate() {
			return i(27);
		}

		public int getPeRatio() {
			return i(28);
		}

		/** 所属板块代码、名称 */
		public int getBlockCode() {
			return i(29);
		}

		public String getBlockName() {
			return str(30);
		}

		/**
		 * Tells an absent field 31 from a present one, since getZrzt returns an object either way.
		 */
		public boolean hasZrzt() {
			return fields.containsKey(31);
		}

		public Zrzt getZrzt() {
			return zrzt;
		}

		/** 风险标记 */
		public int getRiskMark() {
			return i(32);
		}

		public String getStockMark() {
			return str(33);
		}
	}
}
