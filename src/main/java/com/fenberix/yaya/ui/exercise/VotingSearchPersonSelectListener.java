/*
 * Handles a tap on a participant in the voting search grid. It stores the selection on the
 * activity, sends a free vote for that participant and shows the progress dialog.
 */
package com.fenberix.yaya.ui.exercise;

import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.ui.adapter.ParticipantGridAdapter;

class VotingSearchPersonSelectListener implements ParticipantGridAdapter.ParticipantItemListener{
    final VotingSearchPersonActivity activity;

    VotingSearchPersonSelectListener(VotingSearchPersonActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the mid-detail page, this sends a free vote without checking that fenberixId is
     * non-zero.
     */
    @Override
    public void onItemClick(int position, ParticipantInfo info) {
        // VotingSearchPersonVoteListener reads selectedParticipantId when a paid vote is sent from
        // the gift dialog.
        activity.selectedIndex = position;
        activity.selectedParticipantId = info.getFenberixId();
        ExerciseLogic.voteReq(activity.getContext(), activity.userSession.getFenberixId(), activity.exerciseInfo.getExerciseId(), info.getFenberixId(), "0", 1);// 0 免费投票 1 砖石投票
        activity.progressDialog.show();
    }
}
