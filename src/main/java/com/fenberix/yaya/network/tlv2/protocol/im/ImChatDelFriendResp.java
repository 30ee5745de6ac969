/*
 * Response to a friend removal, registered under module 4. Tag 1 maps to del_friend as an unsigned
 * 32-bit value and tag 2 maps to tag as an unsigned 8-bit value, and toString prints both.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4,msgCode = 83886341)
public class ImChatDelFriendResp extends TlvSignal {
		/**
		 * Boxed Long and Byte fields, so both read null until a setter or the decoder assigns
		 * them.
		 */
		@TlvSignalField(tag =1,unsigned=Unsigned.UINT32 )
		private Long del_friend;
		
		@TlvSignalField(tag =2,unsigned=Unsigned.UINT8 )
		private Byte tag;
		
		public Long getDelFriend() {
			return del_friend;
		}

		public void setDelFriend(Long del_friend) {
			this.del_friend = del_friend;
		}

		public Byte getTag() {
			return tag;
		}

		public void setTag(Byte tag) {
			this.tag = tag;
		}

		@Override
		public String toString() {
			return "ImChatDelFriendResp [del_friend:" + del_friend + ", tag:" + tag + "]";
		}
		  
	}
