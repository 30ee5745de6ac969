/*
 * Opens the editor for a tapped row of the own-profile list, choosing by the row item's type code
 * rather than its position. Types 0, 1 and 6 share ModifyUserInformation and differ only in the
 * "type" extra; 2 opens the voice bar screen with slogan "ownData"; 3 and 4 open their own
 * screens; 5 shows a birthday dialog whose result comes back through BirthdayStarCallback.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.UserDataItem;
import com.fenberix.yaya.ui.bar.GuildVoiceBarActivity;
import com.fenberix.yaya.ui.dialog.BirthdayDialog;

class ProfileItemClickListener implements AdapterView.OnItemClickListener {

	final OwnDataDetails details;

	ProfileItemClickListener(OwnDataDetails details) {
		this.details = details;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserDataItem dataItem = (UserDataItem) parent
				.getItemAtPosition(position);
		// A null item, or a type outside 0 to 6, is ignored.
		if (dataItem != null) {
			switch (dataItem.type) {
			case 0: // 昵称
				Intent nickNameIntent = new Intent(details,
						ModifyUserInformation.class);
				nickNameIntent.putExtra("type", "nickname");
				details.startActivity(nickNameIntent);
				break;
			case 1: // 个性签名
				Intent signatureIntent = new Intent(details,
						ModifyUserInformation.class);
				signatureIntent.putExtra("type", "signature");
				details.startActivity(signatureIntent);
				break;
			case 2: // 语吧
				Intent barIntent = new Intent(details,
						GuildVoiceBarActivity.class);
				barIntent.putExtra("slogan", "ownData");
				details.startActivity(barIntent);
				break;
			case 3: // 修改密码
				Intent passwordIntent = new Intent(details,
						ChangePassword.class);
				details.startActivity(passwordIntent);
				break;
			case 4: // 性别
				Intent sexIntent = new Intent(details, ModifySex.class);
				details.startActivity(sexIntent);
				break;
			case 5: // 出生/星座
				// With no loaded user info no dialog opens; the callback repeats this check before
				// sending.
				if (details.userSession.getUserInfo() != null) {
					BirthdayDialog dialog = new BirthdayDialog(
							details,
							new BirthdayStarCallback(this),
							details.userSession);
					dialog.show();
				}
				break;
			case 6: // 兴趣
				Intent individualityIntent = new Intent(details,
						ModifyUserInformation.class);
				individualityIntent.putExtra("type", "hobby");
				details.startActivity(individualityIntent);
				break;
			}
		}
	}
}
