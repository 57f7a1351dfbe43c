/*
 * Keeps one shared in-memory set of followed author ids and a flag saying whether the set has been
 * loaded. follow and unfollow edit the set, isFollowed reads it, and clear empties it and resets
 * the flag.
 */
package com.lorrero.video.model.rest.respository;

import com.lorrero.base.module.rest.Base;
import com.lorrero.video.model.rest.services.AuthorService;

import java.util.HashSet;

import retrofit2.Call;

public class AuthorRepo {

    private HashSet<Integer> followingIds = new HashSet<>();

    private boolean fetched = false;

    private Call<Base<String>> call;

    private AuthorService authorService;

    private AuthorRepo() {

    }

    public static AuthorRepo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void clear() {
        followingIds.clear();
        fetched = false;
    }

    public boolean isFetched() {
        return fetched;
    }

    public boolean isFollowed(int authorId) {
        return followingIds != null && followingIds.contains(authorId);
    }

    public void follow(Integer authorId) {
        if (followingIds == null) {
            followingIds = new HashSet<>();
        }
        followingIds.add(authorId);
    }

    public void unfollow(Integer authorId) {
        if (followingIds != null) {
            followingIds.remove(authorId);
        }
    }

    /**
     * Holder idiom: INSTANCE is built only when getInstance first touches this class, and JVM
     * class initialization makes that happen once even across threads.
     */
    private static class SingletonHolder {

        private static final AuthorRepo INSTANCE = new AuthorRepo();
    }
}
