/*
 * Sends a paid vote when the gift dialog on the voting mid-detail page is submitted. It uses the
 * amount chosen in the dialog and the participant picked earlier in the grid.
 */
package com.fenberix.yaya.ui.exercise;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteResp;
import com.fenberix.yaya.ui.dialog.SendGiftDialog;

class VotingMidDetailVoteListener implements SendGiftDialog.GiftSendListener {

    final VotingMidDetailActivity activity;
    final SendGiftDialog dialog;

    VotingMidDetailVoteListener(VotingMidDetailActivity activity, SendGiftDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGiftSend(VoteResp rsp, Integer amount) {
        // A selectedParticipantId of -1 means no participant has been stored. The dialog closes
        // with an error toast and no request is sent.
        if (activity.selectedParticipantId == -1) {
            activity.showToast(activity.getString(R.string.vote_error));
            dialog.dismiss();
        } else {
            // The rsp argument is not read; only amount goes into the request.
            ExerciseLogic.voteReq(activity.getContext(), activity.userSession.getFenberixId(), activity.exerciseInfo.getExerciseId(), activity.selectedParticipantId, "1",
                    amount);
            dialog.dismiss();
            activity.progressDialog.show();
        }
    }

}
