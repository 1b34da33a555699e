/*
 * Converts chat data between stored table rows (TabChatRecordInstant, TabConversation, TabContact,
 * TabInvitation) and the beans the rest of the app reads. Each row-to-bean method copies fields
 * one by one. Each list method loops over its input and calls the matching single-item method, so
 * the result keeps input order and an empty list gives an empty list. Chat record rows also have
 * their JSON content decoded by parsePayload, which picks a bean type from the content type. The
 * bean-to-row methods go the other way through the table classes' create factories, then set the
 * columns those factories do not take.
 */
package com.elrolia.basic.data.chat;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.chat.AudioBean;
import com.elrolia.basic.bean.chat.ChatContactBean;
import com.elrolia.basic.bean.chat.ChatInvitationBean;
import com.elrolia.basic.bean.chat.ConversationBean;
import com.elrolia.basic.bean.chat.MediaBean;
import com.elrolia.basic.bean.chat.MessageTextBean;
import com.elrolia.basic.bean.chat.PersonCard;
import com.elrolia.basic.bean.chat.RichMessageBean;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.table.chat.TabChatRecordInstant;
import com.elrolia.basic.table.chat.TabContact;
import com.elrolia.basic.table.chat.TabConversation;
import com.elrolia.basic.table.chat.TabInvitation;
import com.elrolia.basic.utils.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatDataChange {
    /**
     * Builds a new list in input order, with one converted bean per record.
     */
    public static List<ConversationBean> tabRecordToConversationList(List<TabChatRecordInstant> list){
        List<ConversationBean> list1 = new ArrayList<>();
        for(TabChatRecordInstant recordInstant:list){
            list1.add(tabRecordToConversation(recordInstant));
        }
        return list1;
    }

    /**
     * Copies the record's columns under the bean's own names, such as clientUuid into identify,
     * timer into timing and contentType into contentTypet. It then hands the raw content string to
     * parsePayload, which fills in the decoded message part for that content type.
     */
    public static ConversationBean tabRecordToConversation(TabChatRecordInstant recordInstant){
        ConversationBean bean = new ConversationBean();
        bean.avatar = recordInstant.avatar;
        bean.name = recordInstant.name;
        bean.timing = recordInstant.timer;
        bean.lunar = recordInstant.lunar;
        bean.identify = recordInstant.clientUuid;
        bean.time = recordInstant.sendTime;
        bean.updateTime = recordInstant.updateTime;
        bean.charId = recordInstant.chatId;
        bean.contentTypet = recordInstant.contentType;
        bean.msgType = recordInstant.msgType;
        bean.conversationType = recordInstant.conversationType;
        bean.sendStatus = recordInstant.sendStatus;
        bean.id = recordInstant.id;
        bean.newMessage = recordInstant.newMessage;
        bean.playStatus = recordInstant.playStatus;
        // The record keeps status as a string, so it is turned into an int first; parsePayload
        // only stores it for event, birthday and anniversary content.
        parsePayload(recordInstant.contentType, ParseUtil.parseInt(recordInstant.status), recordInstant.content, bean);
        return bean;
    }

    /**
     * Builds a new list in input order, with one bean per stored conversation.
     */
    public static List<ConversationBean> tabConversationToConversationList(List<TabConversation> list){
         List<ConversationBean> list1 = new ArrayList<>();
        for(TabConversation recordInstant:list){
            list1.add(tabConversationToConversation(recordInstant));
        }
        return list1;
    }

    /**
     * Builds a conversation-list bean from a stored conversation. lastContent is copied as plain
     * text and parsePayload is not called, so decoded parts such as mediaBean or audioBean stay
     * unset. draftTime is written by conversationToTabConversation but is not read back here.
     */
    public static ConversationBean tabConversationToConversation(TabConversation conversation){
        ConversationBean bean = new ConversationBean();
        bean.charId = conversation.chatId;
        bean.name = conversation.name;
        bean.avatar = conversation.avatar;
        bean.lastContent = conversation.lastContent;
        bean.time = conversation.lastTime;
        bean.unreadNum = conversation.unreadNum;
        bean.topFlag = conversation.topFlag;
        bean.sendStatus = conversation.sendStatus;
        bean.topFlagTime = conversation.topTime;
        bean.isDisturb = conversation.isDisturb;
        bean.draft = conversation.draft;
        bean.playStatus = conversation.playStatus;
        bean.superBell = conversation.superBell;
        bean.isCustomer = conversation.isCustomer;
        bean.uniqueRingSwitch = conversation.uniqueRingSwitch;
        return bean;
    }

    /**
     * Follows the same loop as the other list methods, and each element comes from
     * tabContactTochatConect.
     */
    public static List<ChatContactBean> tabContactTochatConectList(List<TabContact> contactList){
        List<ChatContactBean> list = new ArrayList<>();
        for(TabContact con: contactList){
            ChatContactBean bean = new ChatContactBean();
            list.add(tabContactTochatConect(con));
        }
        return list;
    }

    /**
     * Maps contact columns to bean names: region becomes area, chatId becomes uniqueId, remark
     * becomes nameAlias, mcId becomes uniqueNumber and relation becomes status. Values the reverse
     * mapping sends to the factory, such as swithTopTime, synState, updateTime and
     * mobileCharacter, are not read from the row here.
     */
    public static ChatContactBean tabContactTochatConect(TabContact contact){
        ChatContactBean bean = new ChatContactBean();
        bean.area = contact.region;
        bean.uniqueId = contact.chatId;
        bean.headPicUrl = contact.avatar;
        bean.name = contact.name;
        bean.nameAlias = contact.remark;
        bean.personSign = contact.signature;
        bean.uniqueNumber = contact.mcId;
        bean.status = contact.relation;
        bean.isDisturb = contact.isDisturb;
        bean.isAutoAccept = contact.isAutoAccept;
        bean.isTop = contact.topFlag;
        bean.id = contact.id;
        bean.volume = contact.volume;
        bean.superBell = contact.superBell;
        bean.friendNameSwitch = contact.friendNameSwitch;
        bean.uniqueRingSwitch = contact.uniqueRingSwitch;
        bean.sound = contact.sound;
        bean.isShow = contact.isShow;
        bean.isBlacklist = contact.isBlacklist;
        bean.isReply = contact.isReply;
        bean.isCustomer = contact.isCustomer;
        bean.bpText = contact.bpText;
        bean.remarkHeadPicUrl = contact.remarkHeadPicUrl;
        bean.setUserBg(contact.userBg);
        return bean;
    }

    /**
     * invitationTime is exposed to the bean as lastTime, and chatInvitationToTabInvitation reads
     * lastTime back into the factory.
     */
    public static ChatInvitationBean tabInvitationToChatInvitation(TabInvitation invitation){
        ChatInvitationBean bean = new ChatInvitationBean();
        bean.setHeadPicUrl(invitation.avatar);
        bean.setName(invitation.name);
        bean.setUniqueId(invitation.chatId);
        bean.setUniqueNumber(invitation.mcId);
        bean.setId(invitation.id);
        bean.setStatus(invitation.status);
        bean.setLastTime(invitation.invitationTime);
        return bean;
    }

    public static List<ChatInvitationBean> tabInvitationToChatInvitationList(List<TabInvitation> list){
        List<ChatInvitationBean> result = new ArrayList<>();
        for(TabInvitation in:list){
            result.add(tabInvitationToChatInvitation(in));
        }
        return result;
    }

    /**
     * The factory takes only the core columns. Play status, draft, customer and bell settings are
     * copied after it, so a new bean field needs a line here as well.
     */
    public static TabConversation conversationToTabConversation(ConversationBean bean){
        // The factory arguments are positional, so their order must follow the factory's parameter
        // list.
        TabConversation tab = TabConversation.createTabConversation(
                bean.charId,
                bean.unreadNum,
                bean.time,
                bean.lastContent,
                bean.sendStatus,
                bean.topFlag,
                bean.name,
                bean.avatar,
                bean.topFlagTime,
                bean.sendStatus,
                bean.isDisturb
        );
        tab.playStatus = bean.playStatus;
        tab.draft = bean.draft;
        tab.isCustomer = bean.isCustomer;
        tab.draftTime = bean.draftTime;
        tab.superBell = bean.superBell;
        tab.uniqueRingSwitch = bean.uniqueRingSwitch;
        return tab;
    }

    public static List<TabContact> chatContactToTabContactList(List<ChatContactBean> list){
        List<TabContact> result = new ArrayList<>();
        for(ChatContactBean bean:list){
            result.add(chatContactToTabContact(bean));
        }
        return result;
    }

    /**
     * The createTabContact arguments are positional, in the order of its parameters. The ten
     * fields after the call are assigned directly, so a new contact column that the factory does
     * not take has to be added among those lines.
     */
    public static TabContact chatContactToTabContact(ChatContactBean bean){
        TabContact contact = TabContact.createTabContact(
            bean.uniqueId,
            bean.headPicUrl,
            bean.status,
            bean.personSign,
            bean.uniqueNumber,
            bean.name,
            bean.nameAlias,
            bean.area,
            bean.isTop,
            bean.swithTopTime,
            bean.synState,
            bean.getUserBg(),
            bean.isAutoAccept,
            bean.isDisturb,
            bean.id,
            bean.updateTime,
            bean.mobileCharacter,
            bean.remarkHeadPicUrl
            );
        contact.volume = bean.volume;
        contact.superBell = bean.superBell;
        contact.friendNameSwitch = bean.friendNameSwitch;
        contact.uniqueRingSwitch = bean.uniqueRingSwitch;
        contact.sound = bean.sound;
        contact.isShow = bean.isShow;
        contact.isBlacklist = bean.isBlacklist;
        contact.isReply = bean.isReply;
        contact.isCustomer = bean.isCustomer;
        contact.bpText = bean.bpText;
        return contact;
    }

    /**
     * Only six values reach the factory and the bean id is not among them. lastTime is read as a
     * field, while the other values go through getters.
     */
    public static TabInvitation chatInvitationToTabInvitation(ChatInvitationBean bean){
        return TabInvitation.createTabInvitation(
                bean.getUniqueId(),
                bean.getHeadPicUrl(),
                bean.getStatus(),
                bean.getName(),
                bean.getUniqueNumber(),
                bean.lastTime);
    }

    /**
     * Decodes the JSON content string with fastjson into the bean part that matches contentType,
     * leaving the other parts of the conversation untouched. Event, birthday and anniversary
     * content becomes an EventResult. Person cards, word or radio audio, and rich or forwarded
     * rich messages each get their own bean. Text, system and validation content keep only the
     * text. For example, RECALL content puts its text into content and its originalText into
     * originalText.
     */
    public static void parsePayload(int contentType, int status, String content, ConversationBean conversation) {
        if (contentType == McImConstants.EVENT || contentType == McImConstants.BIRTHDAY || contentType == McImConstants.ANNIVERSARY) {
            conversation.eventResult = JSON.parseObject(content, EventResult.class);
            // status comes from the row, not from the JSON, so it replaces whatever status the
            // parsed content held.
            conversation.eventResult.setStatus(status);
        }else if(contentType == McImConstants.PERSONCARD){
            conversation.personCard = JSON.parseObject(content, PersonCard.class);
        }else if(contentType == McImConstants.WORD || contentType == McImConstants.RADIO){
            conversation.audioBean = JSON.parseObject(content, AudioBean.class);
        }else if(contentType == McImConstants.TEXT || contentType == McImConstants.SYSTEM || contentType == McImConstants.VALIDATION ){
            // Only the text field of MessageTextBean is kept on the conversation.
            conversation.content = JSON.parseObject(content, MessageTextBean.class).text;
        }else if(contentType == McImConstants.RECALL){
            conversation.content = JSON.parseObject(content, MessageTextBean.class).text;
            // A recalled message keeps both the shown text and the original text, both read from
            // the same JSON.
            conversation.originalText = JSON.parseObject(content, MessageTextBean.class).originalText;
        }else if(contentType == McImConstants.RICH || contentType == McImConstants.RICH_FORWARD){
            conversation.richMessageBean = JSON.parseObject(content, RichMessageBean.class);
        }else{
            // Every content type not named above, including any unknown one, is decoded as
            // MediaBean.
            conversation.mediaBean = JSON.parseObject(content, MediaBean.class);
        }
    }
}
