/*
 * Handles a tap on a participant in the voting mid-detail grid by casting a free vote for that
 * participant. The progress dialog is shown while the request runs.
 */
package com.fenberix.yaya.ui.exercise;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.ui.adapter.ParticipantGridAdapter;

class VotingMidDetailPersonSelectListener implements ParticipantGridAdapter.ParticipantItemListener{
    final VotingMidDetailActivity activity;

    VotingMidDetailPersonSelectListener(VotingMidDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A fenberixId of 0 means not logged in; only a toast is shown and nothing is selected.
     */
    @Override
    public void onItemClick(int position, ParticipantInfo info) {
        if (activity.userSession.getFenberixId() == 0) {
            activity.showToast(activity.getString(R.string.please_login_account));
        } else {
            // The index and participant id are kept on the activity, so a later paid vote from the
            // gift dialog goes to the same participant.
            activity.selectedIndex = position;
            activity.selectedParticipantId = info.getFenberixId();
            ExerciseLogic.voteReq(activity.getContext(), activity.userSession.getFenberixId(), activity.exerciseInfo.getExerciseId(), info.getFenberixId(), "0", 1);// 0 免费投票 1 砖石投票
            activity.progressDialog.show();
        }
    }
}
