/*
 * Runs on a background thread to save the Fenberix IDs of the given UserBaseInfo objects as Gson
 * JSON in account.txt under the storage directory's account folder, replacing any earlier copy.
 */
package com.fenberix.yaya.util;

import android.util.Log;

import com.google.gson.Gson;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.json.model.Account;
import com.fenberix.yaya.logic.model.UserBaseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class AccountBackupTask implements Runnable {
    /**
     * Every element must be a UserBaseInfo, since run casts each one.
     */
    final List accounts;

    AccountBackupTask(List list) {
        accounts = list;
    }

    @Override
    public void run() {
        // With no accounts nothing is written, so an existing backup file stays as it was.
        if(accounts.size() == 0)
            return;
        List list = new ArrayList();
        for(int i = 0; i < accounts.size(); i++)
            list.add(((UserBaseInfo) accounts.get(i)).getFenberixId());

        Account account = new Account();
        account.setAccount(list);
        String json = "";
        try {
            json = (new Gson()).toJson(account);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        Log.d("backup", json);
        // If serialization threw, json is still empty and all file steps are skipped.
        if(!CharSequenceUtil.isEmpty(json)) {
            String filePath = (new StringBuilder()).append(ConfigManager.getInstance().getStorageDir()).append("/account/").append("account.txt").toString();
            // The old file is removed and then recreated empty, which also builds the account
            // folder if it is missing, before the JSON is written.
            if(FileUtils2.fileExists(filePath))
                FileUtils2.deleteFile(filePath);
            FileUtils2.createFile((new StringBuilder()).append(ConfigManager.getInstance().getStorageDir()).append("/account").toString(), "account.txt");
            try {
                FileUtils2.writeFile(filePath, json);
            } catch(IOException ioexception) {
                ioexception.printStackTrace();
            }
        }
    }
}
