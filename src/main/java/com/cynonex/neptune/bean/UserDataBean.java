/*
 * Carries one user's profile and session data in 27 public fields: 24 strings, such as token,
 * push_token, email and id_card_number, and three ints, uid, type and business_type. Each field
 * has a final getter and setter that read or write it directly, so code using the public field and
 * code using the accessor see the same value. The only constructor fills every field at once, and
 * there is no no-argument constructor. Nothing validates, trims or copies the values, so any of
 * the strings may be null.
 */
package com.cynonex.neptune.bean;

import java.io.Serializable;

public final class UserDataBean implements Serializable {

    public String about_link;

    public String avatar;

    public String bio;

    public String birthday;

    public String created_time;

    public String customer_service_link;

    public String device_id;

    public String display_name;

    public String email;

    public String faq_link;

    public String first_name;

    public String gender;

    public String id_card_number;

    public String language;

    public String last_name;

    public String login_channel;

    public String name;

    public String nationality;

    public String nickname;

    public String phone_number;

    public String push_token;

    public String source;

    public String token;
    /**
     * Plain ints with no declared range; the constructor takes type as its 25th argument and
     * business_type as its last, not in field order.
     */
    public int type;
    /**
     * Being an int, uid cannot be null, and the bean gives no special meaning to 0 or negative
     * values.
     */
    public int uid;

    public String username;

    public int business_type;
    /**
     * Fixed version stamp for Java serialization; altering it makes instances serialized under the
     * old value fail to deserialize, and changing a field's type also breaks reading older stored
     * data.
     */
    public static final long serialVersionUID = 5990939387657237756L;
    /**
     * Static, so it is not part of the serialized form and is shared by all instances; the nested
     * class declares no members.
     */
    public static final UserDataBean.Companion Companion = new UserDataBean.Companion();

    public final String getAbout_link() {
        return this.about_link;
    }

    public final void setAbout_link(String about_link) {
        this.about_link = about_link;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final String getDisplay_name() {
        return this.display_name;
    }

    public final void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public final int getUid() {
        return this.uid;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }

    public final String getToken() {
        return this.token;
    }

    /**
     * Replaces the stored token in place, with no notification, so anything that already read the
     * old value keeps it.
     */
    public final void setToken(String token) {
        this.token = token;
    }

    public final String getFaq_link() {
        return this.faq_link;
    }

    public final void setFaq_link(String faq_link) {
        this.faq_link = faq_link;
    }

    public final String getCustomer_service_link() {
        return this.customer_service_link;
    }

    public final void setCustomer_service_link(String customer_service_link) {
        this.customer_service_link = customer_service_link;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getFirst_name() {
        return this.first_name;
    }

    public final void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public final String getLast_name() {
        return this.last_name;
    }

    public final void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getCreated_time() {
        return this.created_time;
    }

    public final void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getGender() {
        return this.gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getBio() {
        return this.bio;
    }

    public final void setBio(String bio) {
        this.bio = bio;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Kept as a string, so leading zeros or a plus sign survive, and no format check is made here.
     */
    public final String getPhone_number() {
        return this.phone_number;
    }

    public final void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public final String getId_card_number() {
        return this.id_card_number;
    }

    public final void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public final String getNationality() {
        return this.nationality;
    }

    public final void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * birthday and created_time are raw strings; no date parsing or format check happens here, so
     * whatever format the caller stored comes back unchanged.
     */
    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final String getLogin_channel() {
        return this.login_channel;
    }

    public final void setLogin_channel(String login_channel) {
        this.login_channel = login_channel;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getDevice_id() {
        return this.device_id;
    }

    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getPush_token() {
        return this.push_token;
    }

    public final void setPush_token(String push_token) {
        this.push_token = push_token;
    }

    public final int getBusiness_type() {
        return this.business_type;
    }

    public final void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    /**
     * Parameters run in a different order from the field declarations: uid comes first, then
     * avatar, display_name, token and the link fields, with type, push_token and business_type at
     * the end. Because 24 of the 27 are Strings, swapping two string arguments still compiles but
     * stores the values in the wrong fields, so callers must match this exact order.
     */
    public UserDataBean(int uid, String avatar, String display_name, String token, String faq_link, String customer_service_link, String about_link, String username, String first_name, String last_name, String email, String created_time, String nickname, String gender, String bio, String language, String name, String phone_number, String id_card_number, String nationality, String birthday, String login_channel, String source, String device_id, int type, String push_token, int business_type) {
        super();
        this.uid = uid;
        this.avatar = avatar;
        this.display_name = display_name;
        this.token = token;
        this.faq_link = faq_link;
        this.customer_service_link = customer_service_link;
        this.about_link = about_link;
        this.username = username;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.created_time = created_time;
        this.nickname = nickname;
        this.gender = gender;
        this.bio = bio;
        this.language = language;
        this.name = name;
        this.phone_number = phone_number;
        this.id_card_number = id_card_number;
        this.nationality = nationality;
        this.birthday = birthday;
        this.login_channel = login_channel;
        this.source = source;
        this.device_id = device_id;
        this.type = type;
        this.push_token = push_token;
        this.business_type = business_type;
    }


    /**
     * Empty holder reached only through the static Companion field; it adds no behavior to the
     * bean.
     */
    public static final class Companion  {
        public Companion() {
        }
    }

}
