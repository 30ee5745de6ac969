/*
 * Maps the star concert page's pull-to-refresh gestures to subject reloads. Pull-up loads with the
 * current maxId.
 */
package com.fenberix.yaya.ui.exercise;

import android.widget.ScrollView;

import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class StarConcertRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final StarConcertBeforeActivity activity;

    StarConcertRefreshListener(StarConcertBeforeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down also sends the star show detail query for the current user and exercise.
        ExerciseLogic.queryStarShowDetailReq(activity.userSession.getFenberixId(), activity.exerciseInfo.getExerciseId(), activity.pageCount);
        // Clearing maxId makes the handler replace the subject list, rather than append to it,
        // when the reply arrives.
        activity.maxId = null;
        activity.loadTopicSubjects(activity.topicKey);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loadTopicSubjects(activity.topicKey);
    }

}
