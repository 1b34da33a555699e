/*
 * Three nested levels: the outer object holds code, message and a DataBean, and DataBean holds a
 * list of ListBean entries. Every setter at each level returns this, so calls chain. ListBean
 * implements both Serializable and Parcelable, so the same entry type can travel through Java
 * serialization inside LotterySetInfo and through Android Parcels. Parcel support covers only
 * ListBean, not the two outer classes.
 */
package com.elrolia.basic.bean.appsetting;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SelectLotteryBean implements Serializable
{

   private int code;
   private String message;
   private DataBean data;

   public int getCode()
   {
      return code;
   }

   public SelectLotteryBean setCode(int code)
   {
      this.code = code;
      return this;
   }

   public String getMessage()
   {
      return message;
   }

   public SelectLotteryBean setMessage(String message)
   {
      this.message = message;
      return this;
   }

   public DataBean getData()
   {
      return data;
   }

   public SelectLotteryBean setData(DataBean data)
   {
      this.data = data;
      return this;
   }

   public static class DataBean implements Serializable
   {

      /**
       * Null until setList runs, and getList returns the stored reference directly, so callers
       * need a null check before iterating.
       */
      private List<ListBean> list;

      public List<ListBean> getList()
      {
         return list;
      }

      public DataBean setList(List<ListBean> list)
      {
         this.list = list;
         return this;
      }

      public static class ListBean implements Serializable,Parcelable
      {
         private int lotteryCategoryId;
         private String name;

         /**
          * isSelected has no initializer, so it starts false; setSelected returns this for
          * chaining.
          */
         private boolean isSelected;

         public boolean isSelected()
         {
            return isSelected;
         }

         public ListBean setSelected(boolean selected)
         {
            isSelected = selected;
            return this;
         }




         public int getLotteryCategoryId()
         {
            return lotteryCategoryId;
         }

         public ListBean setLotteryCategoryId(int lotteryCategoryId)
         {
            this.lotteryCategoryId = lotteryCategoryId;
            return this;
         }

         public String getName()
         {
            return name;
         }

         public ListBean setName(String name)
         {
            this.name = name;
            return this;
         }
         /**
          * Reads fields in the order writeToParcel writes them: an int, a String, then one byte
          * for isSelected, where any nonzero byte reads as true.
          */
         protected ListBean(Parcel in)
         {
            lotteryCategoryId = in.readInt();
            name = in.readString();
            isSelected = in.readByte() != 0;
         }

         /**
          * Returns 0 because no file descriptors are written.
          */
         @Override
         public int describeContents()
         {
            return 0;
         }

         @Override
         public void writeToParcel(Parcel dest, int flags)
         {
            dest.writeInt(lotteryCategoryId);
            dest.writeString(name);
            // Encodes the boolean as 1 or 0, so the constructor's != 0 test recovers it.
            dest.writeByte((byte) (isSelected ? 1 : 0));
         }

         public static final Creator<ListBean> CREATOR = new Creator<ListBean>()
         {
            @Override
            public ListBean createFromParcel(Parcel in)
            {
               return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size)
            {
               return new ListBean[size];
            }
         };
      }
   }
}
