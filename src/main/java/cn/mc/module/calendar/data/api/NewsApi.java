/*
 * Declares an interface with no methods, so it defines no endpoints.
 */
package cn.mc.module.calendar.data.api;

public interface NewsApi {
}
