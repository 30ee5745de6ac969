/*
 * Holds five nullable fields of a grade change notice, namely user id, medal icon URL, score, type
 * and content, with accessors and a pipe-joined toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class UserGradeUpgradeMsg {

	private Long fenberixId;

	private String medalIconUrl;

	/**
	 * score is a Long while type is an Integer, and both stay null until their setters run.
	 */
	private Long score;

	private Integer type;

	private String content;

	@Override
	public String toString() {
		// Pipe-joined as in the other messages, for example
		// "UserGradeUpgradeMsg:{fenberixId:1|medalIconUrl:null|score:10|type:2|content:null}".
		StringBuilder builder = new StringBuilder("UserGradeUpgradeMsg:{");
		builder.append("fenberixId:").append(fenberixId).append("|");
		builder.append("medalIconUrl:").append(medalIconUrl).append("|");
		builder.append("score:").append(score).append("|");
		builder.append("type:").append(type).append("|");
		builder.append("content:").append(content);
		return builder.append("}").toString();
	};

	/**
	 * Each getter returns the stored wrapper as it is, so unboxing a never-set field into a
	 * primitive throws NullPointerException.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	public Long getScore() {
		return score;
	}

	public void setScore(Long score) {
		this.score = score;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
