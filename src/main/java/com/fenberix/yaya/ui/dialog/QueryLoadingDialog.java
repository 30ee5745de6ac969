/*
 * Progress dialog that sends one of three server queries (a group, an exercise or a live show
 * room), each tagged with a fresh UUID, shows itself while waiting, and turns the matching
 * EventBus reply into a screen to open or a toast. The constructor registers the reply handlers
 * and dismiss unregisters them, so one instance serves one query: once it closes it hears no
 * further replies. requestId is the only state the query methods and the handlers share.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExerciseByIdResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowRoomDetialResp;
import com.fenberix.yaya.ui.exercise.StarConcertBeforeActivity;
import com.fenberix.yaya.ui.exercise.StarConcertMiddleActivity;
import com.fenberix.yaya.ui.exercise.VotingBeforeDetailActivity;
import com.fenberix.yaya.ui.exercise.VotingMidDetailActivity;
import com.fenberix.yaya.ui.exercise.YayaCrowdfundingActivityPage;
import com.fenberix.yaya.ui.exercise.YayaCrowdfundingBeforePage;
import com.fenberix.yaya.ui.group.GroupDragActivity;
import com.fenberix.yaya.ui.group.GroupJoinActivity;
import com.fenberix.yaya.ui.sidebar.YayaWebView;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class QueryLoadingDialog extends ProgressDialog {

    private Context context;
    /**
     * UUID of the latest query; each query method overwrites it, so only the reply to the most
     * recent request is handled, and while it is still null no reply matches.
     */
    private String requestId;

    /**
     * Supplies the current fenberix id sent with the group and show room queries.
     */
    private AppPreferences session;

    public QueryLoadingDialog(Context context) {
        super(context);
        this.context = context;
        // Touching outside does not close the loading dialog, so it stays up until a matching
        // reply arrives or the back key cancels it.
        this.setCanceledOnTouchOutside(false);
        this.setMessage(context.getString(R.string.loading_data));
        session = new AppPreferences(context);
        registerEventBus();
    }

    private void registerEventBus() {
        // With EventBus's name-based register, each call picks the subscriber methods whose names
        // start with the given prefix, and the MainThread suffix on the handlers below makes
        // EventBus call them on the main thread, so they can dismiss the dialog and start
        // activities directly. The isRegistered check keeps the handlers from being registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryExerciseByIdResp");
            EventBus.getDefault().register(this, "onQueryGroupInfoResp");
            EventBus.getDefault().register(this, "onQueryShowRoomDetailResp");
        }
    }

    public void queryGroupInfo(Long groupId) {
        // The new UUID is stored before the request goes out, so the reply carrying it back can be
        // told apart from replies to other requests; the other two query methods follow the same
        // order.
        requestId = UuidUtil.generateUuid();
        GroupEsbLogic.queryGroupInfoReq(session.getFenberixId(), groupId, requestId);
        show();
    }

    public void queryExercise(Integer id) {
        requestId = UuidUtil.generateUuid();
        ExerciseLogic.queryExerciseByIdReq(id, requestId);
        show();
    }

    public void queryShowRoom(Long fenberixId) {
        requestId = UuidUtil.generateUuid();
        YayaLogic.queryShowRoomDetailReq(session.getFenberixId(), fenberixId, requestId);
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here stops delivery of all three reply types to this dialog, whatever
        // closed it.
        EventBus.getDefault().unregister(this);
    }

    public void onQueryGroupInfoRespMainThread(QueryGroupInfoResp resp) {
        // A reply with a different UUID is ignored and leaves the dialog open; a matching one
        // closes the dialog before anything else is done.
        if (resp.getUuid().equals(requestId)) {
            dismiss();
            // Handling continues only when GuildUtils.checkResult returns false; when it returns
            // true this method does nothing more.
            if (!GuildUtils.checkResult(resp, true, context)) {
                if (GuildUtils.isSuccessCode(resp.getResult())) {
                    if (resp.getQueryGroupInfo() != null) {
                        if (resp.getQueryGroupInfo().getRoleId() != null) {
                            // Role ids 2, 3 and 4 open GroupDragActivity under its groupInfoKey
                            // extra; any other role, and a null role below, open GroupJoinActivity
                            // with the info under "groupinfo". Example: roleId 3 goes to
                            // GroupDragActivity, roleId 1 to GroupJoinActivity.
                            if (resp.getQueryGroupInfo().getRoleId().intValue() != 3 && resp.getQueryGroupInfo().getRoleId().intValue() != 4 && resp.getQueryGroupInfo().getRoleId().intValue() != 2) {
                                Intent intent = new Intent(context, GroupJoinActivity.class);
                                intent.putExtra("groupinfo", resp.getQueryGroupInfo());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, GroupDragActivity.class);
                                intent.putExtra(GroupDragActivity.groupInfoKey,
                                        resp.getQueryGroupInfo());
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, GroupJoinActivity.class);
                            intent.putExtra("groupinfo", resp.getQueryGroupInfo());
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.loading_error2));
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.loading_error2));
                }
            }
        }
    }

    /**
     * Like the other two handlers, this one compares the uuid with requestId, so only the reply to
     * this dialog's exercise query closes the dialog and opens a screen.
     */
    public void onQueryExerciseByIdRespMainThread(QueryExerciseByIdResp resp) {
        if (!resp.getUuid().equals(requestId)) {
            return;
        }
        dismiss();
        // As in the group handler, only a false checkResult lets handling continue.
        if (!GuildUtils.checkResult(resp, true, context)) {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                if (resp.getExerciseInfo() != null) {
                    ExerciseInfo info = resp.getExerciseInfo();
                    // The type picks the screen family and the status picks the page within it; a
                    // status other than "0", "1" or "2" opens nothing and shows no toast. Example:
                    // type "1" with status "2" opens VotingMidDetailActivity.
                    if (info.getType() == null) {
                        ToastUtil.showToast(context, context.getString(R.string.tip_unknown_type));
                        return;
                    } else {
                        // For this type, statuses "1" and "2" both open
                        // YayaCrowdfundingActivityPage; only "0" gets the separate before page.
                        if (info.getType().equals("0")) { // 集资
                            if ("0".equals(info.getStatus())) { // 活动未开始
                                Intent intent = new Intent(context, YayaCrowdfundingBeforePage.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            } else if ("1".equals(info.getStatus())) { // 活动中
                                Intent intent = new Intent(context, YayaCrowdfundingActivityPage.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            } else if ("2".equals(info.getStatus())) { // 活动已结束
                                Intent intent = new Intent(context, YayaCrowdfundingActivityPage.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            }
                        } else if (info.getType().equals("1")) { // 投票
                            if ("0".equals(info.getStatus())) { // 活动未开始
                                Intent intent = new Intent(context, VotingBeforeDetailActivity.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            } else if ("1".equals(info.getStatus())) { // 活动中
                                Intent intent = new Intent(context, VotingMidDetailActivity.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            } else if ("2".equals(info.getStatus())) { // 活动结束
                                Intent intent = new Intent(context, VotingMidDetailActivity.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            }
                        } else if (info.getType().equals("2")) { // 明星演唱会
                            if ("0".equals(info.getStatus())) { // 活动未开始
                                Intent intent = new Intent(context, StarConcertBeforeActivity.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            } else if ("1".equals(info.getStatus())) { // 活动中
                                Intent intent = new Intent(context, StarConcertMiddleActivity.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            } else if ("2".equals(info.getStatus())) { // 活动已结束
                                Intent intent = new Intent(context, StarConcertBeforeActivity.class);
                                intent.putExtra("info", info);
                                context.startActivity(intent);
                            }
                        } else if (info.getType().equals("3")) {
                            if (TextUtil.isNotBlank(info.getSkipUrl())) {
                                Intent intent = new Intent(context, YayaWebView.class);
                                intent.putExtra("URL", info.getSkipUrl());
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast(context, context.getString(R.string.unknown_data));
                            }
                        } else {
                            ToastUtil.showToast(context, context.getString(R.string.tip_unknown_type));
                        }
                    }
                } else {
                    // A success reply that carries no exercise info is shown as the
                    // tip_activity_end toast.
                    ToastUtil.showToast(context, context.getString(R.string.tip_activity_end));
                }
            } else {
                // A non-success code shows the reply's message, turned into a String by
                // concatenation.
                ToastUtil.showToast(context, "" + resp.getMsg());
            }
        }
    }

    public void onQueryShowRoomDetailRespMainThread(QueryShowRoomDetialResp resp) {
        if (resp.getUuid().equals(requestId)) {
            dismiss();
            if (!GuildUtils.checkResult(resp, true, context)) {
                if (GuildUtils.isSuccessCode(resp.getResult())) {
                    // A success reply is copied into a QueryUserShowInfo with its show type and
                    // room id and handed to IntentLauncher.openLiveRoomFromInfo together with the
                    // dialog's context.
                    QueryUserShowInfo info = new QueryUserShowInfo();
                    info.setShowType(resp.getShowType());
                    info.setRoomId(resp.getRoomId());
                    // The chair id is passed on as the fenberix id of the room to open.
                    info.setFenberixId(resp.getChairId());
                    IntentLauncher.openLiveRoomFromInfo(context, info);
                } else {
                    ToastUtil.showToast(context, resp.getMsg());
                }
            }
        }
    }

}
