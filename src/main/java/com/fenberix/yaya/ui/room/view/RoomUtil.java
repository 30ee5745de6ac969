/*
 * Computes a displayed room head count as roomId * 13 + x + y * 17, plus a random number from 0 to
 * 9. For example, room 100 with x 2 and y 3 gives 1300 + 2 + 51 = 1353, plus 0 to 9.
 */
package com.fenberix.yaya.ui.room.view;

import java.util.Random;

public class RoomUtil {

	/**
	 * 房间人数
	 */
	public static Long getRoomPeople(int x, int y, Long roomId) {
		Random random = new Random();
		Long temp = roomId * 13l + x + y * 17;
		long randomSlot = random.nextInt(10);
		return temp + randomSlot;
	}

}
