/*
 * Plain holder for the user's own profile shown on the edit screen: scalar fields, three text
 * entries each with a parallel template list, a completion number and a photo list. Only getters
 * and setters store or return the values, with no checks or conversion. The nested PhotosBean
 * pairs a photo id with its URL.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * My profile as the edit screen shows it.
 */
public class PersonalDataDetailsBean {

    private String nickname;
    private String avatar;
    /** 1 male */
    private int gender;
    private String birth;
    private String sign;
    /**
     * Kept as strings, not numbers, so any text given is stored unchanged.
     */
    private String height;
    private String weight;
    private String income;
    private String profession;
    private String education;
    private String emotion;
    private String child;
    private String want_one;
    /**
     * Each of the three want_* entries has a template list of the same suffix below.
     */
    private String want_two;
    private String want_three;
    /**
     * Setters store the given list reference itself, so later changes to that list show through
     * the getter; null stays null.
     */
    private List<String> want_one_template;
    private List<String> want_two_template;
    private List<String> want_three_template;
    /**
     * An int that defaults to 0 until set.
     */
    private int percent_complete;
    /**
     * Null until set.
     */
    private List<PhotosBean> photos;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getWant_one() {
        return want_one;
    }

    public void setWant_one(String want_one) {
        this.want_one = want_one;
    }

    public String getWant_two() {
        return want_two;
    }

    public void setWant_two(String want_two) {
        this.want_two = want_two;
    }

    public String getWant_three() {
        return want_three;
    }

    public void setWant_three(String want_three) {
        this.want_three = want_three;
    }

    public List<String> getWant_one_template() {
        return want_one_template;
    }

    public void setWant_one_template(List<String> want_one_template) {
        this.want_one_template = want_one_template;
    }

    public List<String> getWant_two_template() {
        return want_two_template;
    }

    public void setWant_two_template(List<String> want_two_template) {
        this.want_two_template = want_two_template;
    }

    public List<String> getWant_three_template() {
        return want_three_template;
    }

    public void setWant_three_template(List<String> want_three_template) {
        this.want_three_template = want_three_template;
    }

    public int getPercent_complete() {
        return percent_complete;
    }

    public void setPercent_complete(int percent_complete) {
        this.percent_complete = percent_complete;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    /**
     * Static nested so it can be created without a PersonalDataDetailsBean.
     */
    public static class PhotosBean {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
