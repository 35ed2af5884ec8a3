/*
 * An immutable holder of three optional attribute values, which build turns into one self-closing
 * checkVersion element, writing the attributes in the order version, hash, resource.
 */
package xmpp.query;

/**
 * 版本检查请求：build 写出 checkVersion 元素
 */
public class ClientQuery {

	private final String version;
	private final String hash;
	private final String resource;

	public ClientQuery(String version, String hash, String resource) {
		this.version = version;
		this.hash = hash;
		this.resource = resource;
	}

	public String build() {
		StringBuilder sb = new StringBuilder("<checkVersion xmlns=\"jabbe:iq:checkVersion\"");
		// Null and empty values are both left out; with only version "1.0" set, the result ends in
		// version="1.0"/>.
		if (version != null && !"".equals(version)) {
			sb.append(" version=\"" + version + "\"");
		}
		if (hash != null && !"".equals(hash)) {
			sb.append(" hash=\"" + hash + "\"");
		}
		if (resource != null && !"".equals(resource)) {
			sb.append(" resource=\"" + resource + "\"");
		}
		return sb.append("/>").toString();
	}
}
