package com.calderen.db.utils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.stmt.SelectArg;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.db.DatabaseHelper;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.db.beans.ChatListDB;
import com.calderen.db.beans.ContactListBean;
import com.calderen.toc.lib.base.utils.DateUtil;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.Validator;
import com.calderen.toc.lib.base.utils.CalderenLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListDBUtils {

	private static final String TAG = ChatListDBUtils.class.getSimpleName();
	private static ChatListDBUtils mInstance;
	protected static RuntimeExceptionDao<ChatHistoryDB, Integer> mChatHistoryDao;
	protected static RuntimeExceptionDao<ChatListDB, Integer> mChatListDao;
	protected static DatabaseHelper mDatabaseHelper;

	private ChatListDBUtils() {
		mDatabaseHelper = new DatabaseHelper(XFQ2CAppApplication.getInstance());
		mChatHistoryDao = mDatabaseHelper.getChatHistoryDao();
		mChatListDao = mDatabaseHelper.getChatListDao();
	}

	public static ChatListDBUtils getInstance() {
		if (mInstance == null) {
			mInstance = new ChatListDBUtils();
		}
		return mInstance;
	}

	public synchronized void updateContactInfo(String openUserId, String openId, String name, String url) {
		Map<String, Object> queryValue = new HashMap<String, Object>();
		queryValue.put("userOpenId", openUserId);
		queryValue.put("chatId", openId);
		List<ChatListDB> historyList = mChatListDao.queryForFieldValues(queryValue);
		ChatListDB chatListDB;
		if (historyList.size() > 0) {
			chatListDB = historyList.get(0);
		} else {
			chatListDB = new ChatListDB();
			chatListDB.setUserOpenId(openUserId);
			chatListDB.setChatId(openId);
		}
		chatListDB.setChatName(name);
		chatListDB.setUrlHead(url);
		mChatListDao.createOrUpdate(chatListDB);
	}

	/**
	 * 创建一条新的chatListItem
	 */
	public synchronized void createNewChatListItem(ChatListDB chatListDB) {
		CalderenLog.d(TAG, "createNewChatListItem : \n" + GsonUtils.getGson().toJson(chatListDB));
		try {
			QueryBuilder<ChatListDB, Integer> chatListQueryBuilder = mChatListDao.queryBuilder();
			Where<ChatListDB, Integer> where = chatListQueryBuilder.where();
			where.and(where.eq("userOpenId", chatListDB.getUserOpenId()), where.eq("isGroup", chatListDB.getIsGroup()), where.eq("chatId", chatListDB.getChatId()));
			chatListQueryBuilder.orderBy("lastTime", false);
			List<ChatListDB> historyList = mChatListDao.query(chatListQueryBuilder.prepare());
			if (historyList.size() > 0) {
				ChatListDB lastChatListDB = historyList.get(0);
				lastChatListDB.setChatName(StringUtils.parseEmpty(chatListDB.getChatName()));
				mChatListDao.createOrUpdate(lastChatListDB);
			} else {
				chatListDB.setLastTime(String.valueOf(DateUtil.getNow()));
				mChatListDao.createOrUpdate(chatListDB);
			}
		} catch (Exception e) {
			CalderenLog.e(TAG, e.getMessage());
		}
	}

	public synchronized void newMsgSend(String openUserId, ChatHistoryDB chatHistory) {
		chatHistory.setOpenUserId(openUserId);
		chatHistory.setMsgSendType(1);
		chatHistory.setSendTime(String.valueOf(DateUtil.getNow()));
		mChatHistoryDao.createOrUpdate(chatHistory);
		Map<String, Object> queryValue = new HashMap<String, Object>();
		queryValue.put("userOpenId", openUserId);
		queryValue.put("chatId", chatHistory.getToid());
		List<ChatListDB> historyList = mChatListDao.queryForFieldValues(queryValue);
		if (historyList.size() > 0) {
			CalderenLog.d(TAG, "newMsgArrive update");
			ChatListDB chatListDB = historyList.get(0);
			chatListDB.setIsGroup(chatHistory.getIsgroupmsg());
			chatListDB.setLastTime(chatHistory.getSendTime());
			switch (Integer.valueOf(chatHistory.getMsgtype())) {
			case 1:
				if (!StringUtils.isEmpty(chatHistory.getMsg())) {
					if (chatHistory.getMsg_property() == 2) {
						chatListDB.setFirstMessage(chatHistory.getFromname() + ":" + chatHistory.getMsg());
					} else {
						chatListDB.setFirstMessage(chatHistory.getMsg());
					}
				}
				break;
			case 2:
				if (!StringUtils.isEmpty(chatHistory.getMsg())) {
					if (chatHistory.getMsg_property() == 2) {
						chatListDB.setFirstMessage(chatHistory.getFromname() + ":[图片]");
					} else {
						chatListDB.setFirstMessage("[图片]");
					}
				}
				break;
			case 3:
			case 4:
				if (!StringUtils.isEmpty(chatHistory.getMsg())) {
					if (chatHistory.getMsg_property() == 2) {
						chatListDB.setFirstMessage(chatHistory.getFromname() + ":[链接]");
					} else {
						chatListDB.setFirstMessage("[链接]");
					}
				}
				break;
			case 5:
				if (!StringUtils.isEmpty(chatHistory.getMsg())) {
					if (chatHistory.getMsg_property() == 2) {
						chatListDB.setFirstMessage(chatHistory.getFromname() + ":[语音]");
					} else {
						chatListDB.setFirstMessage("[语音]");
					}
					chatHistory.setStatus("1");
					VoiceDownloadUtils.getInstance().downLoadVoice(chatHistory);
				}
				break;
			case 6:
				if (!StringUtils.isEmpty(chatHistory.getMsg())) {
					if (chatHistory.getMsg_property() == 2) {
						chatListDB.setFirstMessage(chatHistory.getFromname() + ":[位置]");
					} else {
						chatListDB.setFirstMessage("[位置]");
					}
				}
				break;
			default:
				break;
			}
			mChatListDao.createOrUpdate(chatListDB);
		}
	}

	/**
	 * 发送消息后，设置消息发送的状态，成功 or 失败
	 */
	public synchronized void setMsgSendStatus(String msgId, String status) {
		if (StringUtils.isEmpty(msgId)) {
			return;
		}
		CalderenLog.d(TAG, "setMsgSendStatus : " + msgId);
		List<ChatHistoryDB> data = mChatHistoryDao.queryForEq("msgid", msgId);
		if (data.size() > 0) {
			ChatHistoryDB chatHistoryDB = data.get(0);
			chatHistoryDB.setStatus(status);
			chatHistoryDB.setRead(true);
			int lineNum = mChatHistoryDao.update(chatHistoryDB);
			CalderenLog.d(TAG, "setMsgSendStatus update LINE : " + lineNum);
		}
	}

	/**
	 * 获取所有发送消息失败的信息
	 */
	public synchronized List<ChatHistoryDB> getAllSendFailMsg(String openUserId) {
		List<ChatHistoryDB> list;
		try {
			QueryBuilder<ChatHistoryDB, Integer> chatHistoryDBQueryBuilder = mChatHistoryDao.queryBuilder();
			chatHistoryDBQueryBuilder.orderBy("id", false);
			Where<ChatHistoryDB, Integer> where = chatHistoryDBQueryBuilder.where();
			where.and(where.eq("openUserId", openUserId), where.eq("status", "1"));
			list = mChatHistoryDao.query(chatHistoryDBQueryBuilder.prepare());
			Collections.reverse(list);
		} catch (Exception e) {
			CalderenLog.e(TAG, e.getMessage());
			list = new ArrayList<ChatHistoryDB>();
		}
		return list;
	}

	public List<ChatHistoryDB> getChatHistory(String openUserId, String custId) {
		List<ChatHistoryDB> list;
		try {
			QueryBuilder<ChatHistoryDB, Integer> chatHistoryDBQueryBuilder = mChatHistoryDao.queryBuilder();
			chatHistoryDBQueryBuilder.orderBy("id", false);
			chatHistoryDBQueryBuilder.limit(20L);
			Where<ChatHistoryDB, Integer> where = chatHistoryDBQueryBuilder.where();
			where.and(where.eq("openUserId", openUserId), where.or(where.eq("fromid", custId), where.eq("toid", custId)));
			list = mChatHistoryDao.query(chatHistoryDBQueryBuilder.prepare());
			Collections.reverse(list);
		} catch (Exception e) {
			CalderenLog.e(TAG, e.getMessage());
			list = new ArrayList<ChatHistoryDB>();
		}
		return list;
	}

	public List<ChatHistoryDB> getGroupChatHistory(String openUserId, String groupId) {
		List<ChatHistoryDB> list;
		try {
			QueryBuilder<ChatHistoryDB, Integer> chatHistoryDBQueryBuilder = mChatHistoryDao.queryBuilder();
			chatHistoryDBQueryBuilder.orderBy("id", false);
			chatHistoryDBQueryBuilder.limit(20L);
			Where<ChatHistoryDB, Integer> where = chatHistoryDBQueryBuilder.where();
			where.and(where.eq("openUserId", openUserId), where.eq("groupid", groupId));
			list = mChatHistoryDao.query(chatHistoryDBQueryBuilder.prepare());
			Collections.reverse(list);
		} catch (Exception e) {
			CalderenLog.e(TAG, e.getMessage());
			list = new ArrayList<ChatHistoryDB>();
		}
		return list;
	}

	/**
	 * 获得发起人的 chatList
	 *
	 * @param isGroup
	 *            是否是群聊
	 */
	public synchronized ArrayList<ContactListBean> getChatList(String userOpenId, Integer isGroup) {
		ArrayList<ContactListBean> datas = new ArrayList<ContactListBean>();
		try {
			QueryBuilder<ChatListDB, Integer> chatListQueryBuilder = mChatListDao.queryBuilder();
			Where<ChatListDB, Integer> where = chatListQueryBuilder.where();
			if (isGroup != null) {
				where.and(where.eq("userOpenId", userOpenId), where.in("isGroup", isGroup));
			} else {
				where.and(where.eq("userOpenId", userOpenId), where.in("isGroup", 0, 1));
			}
			chatListQueryBuilder.orderBy("lastTime", false);
			List<ChatListDB> chatList = mChatListDao.query(chatListQueryBuilder.prepare());
			for (ChatListDB chatListDB : chatList) {
				ContactListBean contactListBean = new ContactListBean();
				contactListBean.setId(chatListDB.getId());
				contactListBean.setMsgType(String.valueOf(chatListDB.getType()));
				contactListBean.setCustId(chatListDB.getChatId());
				if (chatListDB.getIsGroup() == 1) {
					contactListBean.setCustType(String.valueOf(1));
				} else {
					contactListBean.setCustType(chatListDB.getCustType() + "");
				}
				contactListBean.setContent(chatListDB.getFirstMessage());
				contactListBean.setContactTime(String.valueOf(chatListDB.getLastTime()));
				contactListBean.setOpenid(chatListDB.getUserOpenId());
				contactListBean.setCustName(chatListDB.getChatName());
				contactListBean.setDirection("direction");
				contactListBean.setCustImage(chatListDB.getUrlHead());
				if (chatListDB.getCount() > 0) {
					contactListBean.setRead(false);
				} else {
					contactListBean.setRead(true);
				}
				datas.add(contactListBean);
			}
		} catch (Exception e) {
			CalderenLog.e(TAG, e.getMessage());
		}
		return datas;
	}

	public synchronized void updateMsg(ChatHistoryDB chatHistory) {
		Dao.CreateOrUpdateStatus status = mChatHistoryDao.createOrUpdate(chatHistory);
		CalderenLog.d(TAG, "status.getNumLinesChanged() : " + status.getNumLinesChanged());
	}

	public synchronized ChatHistoryDB getHistoryDetail(int id) {
		return mChatHistoryDao.queryForId(id);
	}

	public synchronized void newMsgArrive(String openUserId, ChatHistoryDB chatHistory) {
		Map<String, Object> queryValue = new HashMap<String, Object>();
		queryValue.put("userOpenId", openUserId);
		queryValue.put("chatId", chatHistory.getFromid());
		List<ChatListDB> historyList = mChatListDao.queryForFieldValues(queryValue);
		ChatListDB chatListDB;
		if (historyList.size() > 0) {
			CalderenLog.d(TAG, "newMsgArrive update");
			chatListDB = historyList.get(0);
		} else {
			CalderenLog.d(TAG, "newMsgArrive insert");
			chatListDB = new ChatListDB();
			chatListDB.setUserOpenId(openUserId);
			chatListDB.setChatId(chatHistory.getFromid());
		}
		chatListDB.setIsGroup(chatHistory.getMsg_property());
		chatListDB.setCount(chatListDB.getCount() + 1);
		chatListDB.setLastTime(chatHistory.getSendTime());
		chatListDB.setType(Integer.valueOf(chatHistory.getType()));
		switch (Integer.valueOf(chatHistory.getMsgtype())) {
		case 1:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage(chatHistory.getMsg());
			}
			break;
		case 2:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage("[图片]");
			}
			break;
		case 3:
		case 4:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage("[链接]");
			}
			break;
		case 5:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage("[语音]");
				chatHistory.setStatus("1");
				VoiceDownloadUtils.getInstance().downLoadVoice(chatHistory);
			}
			break;
		default:
			break;
		}
		mChatListDao.createOrUpdate(chatListDB);
		chatHistory.setRead(false);
		chatHistory.setOpenUserId(openUserId);
		chatHistory.setMsgSendType(2);
		mChatHistoryDao.create(chatHistory);
	}

	public synchronized void newGroupsMsgArrive(String openUserId, ChatHistoryDB chatHistory) {
		Map<String, Object> queryValue = new HashMap<String, Object>();
		queryValue.put("userOpenId", openUserId);
		queryValue.put("chatId", chatHistory.getGroupid());
		List<ChatListDB> historyList = mChatListDao.queryForFieldValues(queryValue);
		ChatListDB chatListDB;
		if (historyList.size() > 0) {
			CalderenLog.d(TAG, "newGroupsMsgArrive update");
			chatListDB = historyList.get(0);
		} else {
			CalderenLog.d(TAG, "newGroupsMsgArrive insert");
			chatListDB = new ChatListDB();
			chatListDB.setUserOpenId(openUserId);
			chatListDB.setChatId(chatHistory.getGroupid());
			chatListDB.setCustType(1);
		}
		chatListDB.setIsGroup(chatHistory.getMsg_property());
		chatListDB.setCount(chatListDB.getCount() + 1);
		chatListDB.setLastTime(chatHistory.getSendTime());
		chatListDB.setType(Integer.valueOf(chatHistory.getType()));
		switch (Integer.valueOf(chatHistory.getMsgtype())) {
		case 1:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage(chatHistory.getFromname() + ":" + chatHistory.getMsg());// TODO 是否需要添加昵称
			}
			break;
		case 2:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage(chatHistory.getFromname() + ":[图片]");
			}
			break;
		case 3:
		case 4:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage(chatHistory.getFromname() + ":[链接]");
			}
			break;
		case 5:
			if (!StringUtils.isEmpty(chatHistory.getMsg())) {
				chatListDB.setFirstMessage(chatHistory.getFromname() + ":[语音]");
				chatHistory.setStatus("1");
				VoiceDownloadUtils.getInstance().downLoadVoice(chatHistory);
			}
			break;
		default:
			break;
		}
		mChatListDao.createOrUpdate(chatListDB);
		chatHistory.setRead(false);
		chatHistory.setOpenUserId(openUserId);
		chatHistory.setMsgSendType(2);
		mChatHistoryDao.create(chatHistory);
	}

	public int readMsg(int id) {
		ChatListDB chatListDB = mChatListDao.queryForId(id);
		chatListDB.setCount(0);
		int status = mChatListDao.update(chatListDB);
		CalderenLog.d(TAG, "readMsg : " + status);
		return status;
	}

	private List<ChatHistoryDB> getAllChatHistory(String openUserId, String custId) {
		try {
			QueryBuilder<ChatHistoryDB, Integer> chatHistoryDBQueryBuilder = mChatHistoryDao.queryBuilder();
			Where<ChatHistoryDB, Integer> where = chatHistoryDBQueryBuilder.where();
			where.and(where.eq("openUserId", new SelectArg(openUserId)), where.or(where.eq("fromid", new SelectArg(custId)), where.eq("toid", new SelectArg(custId))));
			return mChatHistoryDao.query(chatHistoryDBQueryBuilder.prepare());
		} catch (Exception e) {
			CalderenLog.e(TAG, e.getMessage());
			return new ArrayList<ChatHistoryDB>();
		}
	}

	public void deleteConvercation(String openUserId, String chatId) {
		Map<String, Object> queryValue = new HashMap<String, Object>();
		queryValue.put("userOpenId", openUserId);
		queryValue.put("chatId", chatId);
		List<ChatListDB> historyList = mChatListDao.queryForFieldValues(queryValue);
		List<ChatHistoryDB> historys = getAllChatHistory(openUserId, chatId);
		for (ChatHistoryDB item : historys) {
			switch (Integer.valueOf(item.getMsgtype())) {
			case 5:
				// 删除语音消息的本地缓存文件
				File file = new File(StorageUtils.getVoiceCacheFilePath(XFQ2CAppApplication.getInstance(), item.getMsg()));
				file.delete();
				break;
			}
		}
		mChatHistoryDao.delete(historys);
		mChatListDao.delete(historyList);
	}

	/**
	 * 过滤掉 custId 为数字的项
	 */
	public List<ContactListBean> getUserChatList(List<ContactListBean> list) {
		List<ContactListBean> rec = new ArrayList<ContactListBean>();
		for (int i = 0; i < list.size(); i++) {
			ContactListBean bean = list.get(i);
			String id = bean.getCustId();
			if (Validator.isNumber(id)) {
				continue;
			} else {
				rec.add(bean);
			}
		}
		return rec;
	}

	public ContactListBean getFirstChat(String userOpenId) {
		ContactListBean contactListBean = null;
		try {
			QueryBuilder<ChatListDB, Integer> chatListQueryBuilder = mChatListDao.queryBuilder();
			Where<ChatListDB, Integer> where = chatListQueryBuilder.where();
			where.eq("userOpenId", userOpenId);
			chatListQueryBuilder.orderBy("lastTime", false);
			chatListQueryBuilder.limit(1L);
			List<ChatListDB> chatList = mChatListDao.query(chatListQueryBuilder.prepare());
			if (chatList.size() == 0) {
				contactListBean = null;
			} else {
				ChatListDB chatListDB = chatList.get(0);
				contactListBean = new ContactListBean();
				contactListBean.setId(chatListDB.getId());
				contactListBean.setMsgType(String.valueOf(chatListDB.getType()));
				contactListBean.setCustId(chatListDB.getChatId());
				if (chatListDB.getIsGroup() == 1) {
					contactListBean.setCustType(String.valueOf(1));
				} else {
					contactListBean.setCustType(chatListDB.getCustType() + "");
				}
				if (chatListDB.getIsGroup() == 3) {
					contactListBean.setContent(chatListDB.getChatName() + ":" + chatListDB.getFirstMessage());
				} else {
					contactListBean.setContent(chatListDB.getFirstMessage());
				}
				contactListBean.setContactTime(String.valueOf(chatListDB.getLastTime()));
				contactListBean.setOpenid(chatListDB.getUserOpenId());
				contactListBean.setCustName(chatListDB.getChatName());
				contactListBean.setDirection("direction");
				contactListBean.setCustImage(chatListDB.getUrlHead());
				if (chatListDB.getCount() > 0) {
					contactListBean.setRead(false);
				} else {
					contactListBean.setRead(true);
				}
			}
		} catch (Exception e) {
			CalderenLog.e(TAG, e.getMessage());
		}
		return contactListBean;
	}
}
