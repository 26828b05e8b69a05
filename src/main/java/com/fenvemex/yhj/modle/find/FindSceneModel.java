/*
 * List of scenes, each an id and a name; both fields have setters, so callers can build or edit
 * scenes themselves.
 */
package com.fenvemex.yhj.modle.find;

import java.util.List;

public class FindSceneModel {

    private List<SceneTypeModel> scenes;

    public List<SceneTypeModel> getScenes() { return scenes; }

    public static class SceneTypeModel {

        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
