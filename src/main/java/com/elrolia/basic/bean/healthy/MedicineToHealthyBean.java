/*
 * Holds one public notice message string and has no behavior.
 */
package com.elrolia.basic.bean.healthy;

public class MedicineToHealthyBean {
        public String noticeMsg;
}
