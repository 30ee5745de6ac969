/*
 * Holds the endpoint addresses of the forum subject and topic service, each formed by appending a
 * fixed path to the configured forum base URL.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 短文地址
 */
public class SubjectUrls {

	/**
	 * Read once when the class loads, so ConfigManager must already hold its forum URL by the
	 * first access, and later changes are not picked up.
	 */
	public static final String baseUrl = ConfigManager.getInstance().getBbsUrl();

	/**
	 * Example: a base of B gives B followed by /subject/publish_subject.
	 */
	public static final String publishSubjectUrl = baseUrl + "/subject/publish_subject"; // 发表帖子

	public static final String delSubjectUrl = baseUrl + "/subject/del_subject"; // 删除帖子

	public static final String publishReplyUrl = baseUrl + "/subject/publish_reply"; // 发表评论

	public static final String delReplyUrl = baseUrl + "/subject/del_reply"; // 删除评论

	public static final String praiseSubjectUrl = baseUrl + "/subject/praise_subject"; // 帖子点赞

	public static final String getTopicSubjectUrl = baseUrl + "/subject/get_topic_subject"; // 话题内帖子列表

	public static final String getSubjectReplyUrl = baseUrl + "/subject/get_subject_reply"; // 帖子评论列表

	public static final String praiseReplyUrl = baseUrl + "/subject/praise_reply"; // 回复点赞

	public static final String getNewSubjectUrl = baseUrl + "/subject/get_new_subject"; // 全部话题帖子列表

	public static final String getSingleSubjectUrl = baseUrl + "/subject/get_single_subject"; // 单个帖子内容

	public static final String getUserSubjectUrl = baseUrl + "/subject/get_user_subject"; // 获取个人主页帖子列表

	public static final String getTopicTopSubjectUrl = baseUrl + "/subject/get_topic_top_subject"; // 话题内置顶帖子列表

	public static final String getTopicGeneralSubjectUrl = baseUrl + "/subject/get_topic_general_subject"; // 获取话题普通帖子列表

	/**
	 * This one and topicPicturesUrl use a /topic/ path instead of /subject/.
	 */
	public static final String topTopicSubjectUrl = baseUrl + "/topic/top_topic_subject"; // 话题置顶帖子

	public static final String reportSubjectUrl = baseUrl + "/subject/report_subject"; // 举报帖子

	public static final String getUserCircleSubjectUrl = baseUrl + "/subject/get_user_circle_subject"; // 获取个人圈子内帖子

	/**
	 * Holds the same address as getUserSubjectUrl.
	 */
	public static final String getUserSubjectListUrl = baseUrl + "/subject/get_user_subject"; // 个人主页帖子列表
	
	public static final String topicPicturesUrl = baseUrl + "/topic/get_topic_pictures";// 获取话题内图片
	
	/**
	 * Builds a new list of five addresses on each call, in a fixed order, so callers may change
	 * their copy without touching the constants.
	 */
	public static List<String> getSubjectListUrls(){
		List<String> list = new ArrayList<String>();
		list.add(getUserCircleSubjectUrl);
		list.add(getSingleSubjectUrl);
		list.add(getTopicTopSubjectUrl);
		list.add(topTopicSubjectUrl);
		list.add(getNewSubjectUrl);
		return list;
	}

}
