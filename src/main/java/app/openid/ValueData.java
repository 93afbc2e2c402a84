/*
 * Pairs a value with a result code. expiredAt is set at construction to now plus 1000·60·60·24 =
 * 86,400,000 ms, which is one day.
 */
package app.openid;

class ValueData {
	public String value;
	public int code;
	public long expiredAt;
	
	public ValueData(String value, int code) {
		super();
		this.value = value;
		this.code = code;
		expiredAt = System.currentTimeMillis() + 1000*60*60*24;
	}

	@Override
	public String toString() {
		return "ValueData{" +
				"value='" + value + '\'' +
				", code=" + code +
				", expired=" + expiredAt +
				'}';
	}
}
