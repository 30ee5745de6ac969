/*
 * Handles the result message of a reply deletion for ReplyListAdapter. When what is 0, it removes
 * the reply at the position carried in obj and passes the list back to setReplies. Any other what
 * only shows a failure toast, and the delete dialog is dismissed in both cases.
 */
package com.fenberix.yaya.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenberix.yaya.R;

class DeleteResultHandler extends Handler {

    final ReplyListAdapter owner;

    DeleteResultHandler(ReplyListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0: {
                // Unboxing into an int makes the next call remove by index rather than by object;
                // for example, obj 3 removes the fourth reply.
                int position = (Integer)msg.obj;
                this.owner.replies.remove(position);
                this.owner.setReplies(this.owner.replies);
                this.owner.deleteDialog.dismiss();
                break;
            }

            default: {
                this.owner.deleteDialog.dismiss();
                Toast.makeText(this.owner.context, this.owner.context.getString(R.string.delete_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
