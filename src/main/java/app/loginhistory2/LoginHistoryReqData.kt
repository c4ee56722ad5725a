/*
 * Gson request body for a login history query, carrying a date range, a keyword, paging, sorting
 * and message keys.
 */
package app.loginhistory2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a caller may leave any of them null. messageKeys is an Array, so
 * this data class's equals and hashCode compare it by reference.
 */
data class LoginHistoryReqData(
    @SerializedName("startDate") val startDate: String?,        // 조회 시작일자
    @SerializedName("limitDate") val limitDate: String?,        // 조회 종료일자
    @SerializedName("keyword") val keyword: String?,            // 검색어
    @SerializedName("listPerPage") val listPerPage: Int?,       // 한페이지 조회수
    @SerializedName("page") val page: Int?,                     // 조회할 페이지
    @SerializedName("sortField") val sortField: String?,        // 검색할 필드명
    @SerializedName("sortDir") val sortDir: String?,            // 정렬방향
    @SerializedName("messageKeys") val messageKeys: Array<String>?)
