/*
 * Shows a date picker set to the user's stored birthday, or to year 1990, month index 0, day 1
 * when none can be used. An age label and a star-sign label follow the picked date: both picker
 * listener classes call updateFromPicker on each change. CancelClickListener and
 * ConfirmClickListener read the package-private fields, close the dialog and pass the outcome to
 * the OnDialogClickListener.
 */
package com.fenberix.yaya.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnDialogClickListener;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;

import java.util.Calendar;

public class BirthdayDialog extends Dialog{
	
	protected String TAG = "ModifyBrithdayDialog";
	private final String[] STAR_NAMES = {
			TextUtil.getString2(R.string.aquarius),TextUtil.getString2(R.string.pisces),
			TextUtil.getString2(R.string.aries),TextUtil.getString2(R.string.taurus),
			TextUtil.getString2(R.string.gemini),TextUtil.getString2(R.string.cancer),
			TextUtil.getString2(R.string.leo),TextUtil.getString2(R.string.virgo),
			TextUtil.getString2(R.string.libra),TextUtil.getString2(R.string.scorpio),
            TextUtil.getString2(R.string.sagittarius),TextUtil.getString2(R.string.capricornus)
	};
	/**
	 * For each 0-based month, the first day on which getStarFromCalendar picks STAR_NAMES at that
	 * same index; earlier days fall back to the previous index.
	 */
	private final int[] STAR_END_DAYS = {
			20, 19, 21,
			21, 21, 22,
			23, 23, 23,
			23, 22, 22
	};
	
	private TextView starView;
	private TextView ageView;
	private Button cancelButton;
	private Button okButton;
	DatePicker datePicker;
	/**
	 * In these files only ConfirmClickListener assigns this; updateFromPicker sets only
	 * selectedStar.
	 */
	String selectedBirthday;
	String selectedStar;
	private Window window = null;
	private AppPreferences session;
	
	OnDialogClickListener listener;
	
	public BirthdayDialog(Context context, OnDialogClickListener listener,AppPreferences session) {
		super(context, R.style.dialog);
		this.session = session;
		this.listener = listener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.modify_brithday_dialog);
		adjustWindow();
		initViews();
		loadBirthday();
	}

	@SuppressLint("NewApi")
	private void initViews() {
		starView = (TextView) findViewById(R.id.txt_star);
		ageView = (TextView) findViewById(R.id.txt_age);
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		okButton = (Button) findViewById(R.id.btn_ok);
		// setMaxDate needs API 11 (hence the NewApi suppression) and stops future dates from being
		// picked; it is skipped when DeviceInfo reports "2.3.5".
		if(!DeviceInfo.getSystemVersion().equals("2.3.5") && !DeviceInfo.getSystemVersion().equals("2.3.5")){
			datePicker.setMaxDate(System.currentTimeMillis());
			Log.d(TAG, DeviceInfo.getSystemVersion());
			Log.d(TAG,System.currentTimeMillis()+ "");
		}
		
		cancelButton.setOnClickListener(new CancelClickListener(this));
		okButton.setOnClickListener(new ConfirmClickListener(this));
	}
	
	private void initDefaultDate(){
		datePicker.init(1990, 0, 1, new BirthdayPickerListenerInit(this));
		int age = calculateAge(1990, 0, 1);
		ageView.setText(TextUtil.getFormattedString(R.string.the_user_old,new Object[]{String.valueOf(age)}));
		// getStarName(1, 1) gives the capricornus string for the default day.
		String star = getStarName(1,1);
		starView.setText(star);
	}
	
	private void loadBirthday() {
		
		String star = session.getQueryUserInfo().getStar();
		String birthday = session.getQueryUserInfo().getBirthday();
		
		
		// A stored star is shown as it is; when it is missing or empty, the sign for the current
		// date is shown.
		if(star == null || "".equals(star)){
			String s = getStarFromCalendar(Calendar.getInstance());
			starView.setText(s);
		}else{
			starView.setText(star);
		}
		
		
		if(birthday == null || "".equals(birthday)){
			initDefaultDate();
			
		}else{
			
			// The birthday is read by fixed positions as yyyy-MM-dd. For example, "1995-07-08"
			// gives year 1995, month 7 and day 8, and the picker gets month 6 because it counts
			// from 0. Shorter strings fall back to the default date, and non-numeric parts make
			// Integer.valueOf throw NumberFormatException.
			if(birthday.length() < 10){
				initDefaultDate();
				return;
			}
			
			String  y= birthday.substring(0,4);
			String  m= birthday.substring(5,7);
			String  d= birthday.substring(8,birthday.length());
			
			if(y == null || "".equals(y)){
				 
				initDefaultDate();
				
			}else{
				
				int year = Integer.valueOf(y);
				int month = Integer.valueOf(m);
				int day = Integer.valueOf(d);
				// Unlike initDefaultDate, this branch keeps the stored or current-date sign in
				// starView until the picker changes.
				datePicker.init(year, month-1, day, new BirthdayPickerListenerUpdate(this));
				int age = calculateAge(year, month-1, day);
				ageView.setText(TextUtil.getFormattedString(R.string.the_user_old,new Object[]{String.valueOf(age)}));
			}

		}

	}
	
	final void updateFromPicker() {
		int year = datePicker.getYear();
		int monthOfYear = datePicker.getMonth();
		int dayOfMonth = datePicker.getDayOfMonth();
		// The 0-based picker month goes to calculateAge, as loadBirthday also passes a 0-based
		// month.
		int age = calculateAge(year, monthOfYear, dayOfMonth);
		ageView.setText(TextUtil.getFormattedString(R.string.the_user_old,new Object[]{String.valueOf(age)}));
		selectedStar = getStarName(monthOfYear+1, dayOfMonth);
		starView.setText(selectedStar);
	}
	
	/**
	 * Takes a 0-based month, like Time.month, and counts completed years. For birth month 5 and
	 * current month 2 the result is nowYear - year - 1; in the birth month itself the year counts
	 * once the current day reaches the birth day. A birth year equal to or later than the current
	 * year gives 0.
	 */
	private int calculateAge(int year, int monthOfYear, int dayOfMonth) {
		Time t = new Time();
		t.setToNow();
		int nowYear = t.year;
		int nowMonth = t.month;
		int nowDay = t.monthDay;
		if (year < nowYear) {
			if (monthOfYear > nowMonth) {
				return (nowYear - year - 1);
			} else if (monthOfYear < nowMonth) {
				return (nowYear - year);
			} else if (dayOfMonth <= nowDay) {
				return (nowYear - year);
			} else {
				return (nowYear - year - 1);
			}
		}
		return 0;
	}
	
	private String getStarFromCalendar(Calendar c) {
		// Calendar.MONTH is 0-based. For 15 March the index is 2, and 15 < STAR_END_DAYS[2], which
		// is 21, so the index drops to 1, pisces; in January before day 20 the index becomes -1,
		// which maps to index 11.
		int index = c.get(Calendar.MONTH);
		if(c.get(Calendar.DAY_OF_MONTH) < STAR_END_DAYS[index]){
			index --;
		}
		
		return  index >= 0 ? STAR_NAMES[index] : STAR_NAMES[11];
	}
	
	/**
	 * Expects a 1-based month. The ranges do not overlap, so at most one assignment happens, and a
	 * value outside every range, such as month 0, returns "".
	 */
	final String getStarName(int month, int day) {
		String star = "";
		if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
			star = TextUtil.getString2(R.string.aquarius);
		}
		if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
			star = TextUtil.getString2(R.string.pisces);
		}
		if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
			star = TextUtil.getString2(R.string.aries);
		}
		if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
			star = TextUtil.getString2(R.string.taurus);
		}
		if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
			star = TextUtil.getString2(R.string.gemini);
		}
		if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
			star = TextUtil.getString2(R.string.cancer);
		}
		if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
			star = TextUtil.getString2(R.string.leo);
		}
		if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
			star = TextUtil.getString2(R.string.virgo);
		}
		if ((month == 9 && day >= 23) || (month == 10 && day <= 22)) {
			star = TextUtil.getString2(R.string.libra);
		}
		if ((month == 10 && day >= 23) || (month == 11 && day <= 21)) {
			star = TextUtil.getString2(R.string.scorpio);
		}
		if ((month == 11 && day >= 22) || (month == 12 && day <= 21)) {
			star = TextUtil.getString2(R.string.sagittarius);
		}
		if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
			star = TextUtil.getString2(R.string.capricornus);
		}
		
		return star;
	}
	
	/**
	 * Centres the dialog and stretches it to the full display width; onCreate calls it after
	 * setContentView.
	 */
	public void adjustWindow() {
		window = getWindow(); 
		WindowManager.LayoutParams lpth = window.getAttributes(); 
		lpth.gravity = Gravity.CENTER;
		@SuppressWarnings("deprecation")
		int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
		lpth.width = screenWidth;  
		window.setAttributes(lpth); 
	}
	

	
}
