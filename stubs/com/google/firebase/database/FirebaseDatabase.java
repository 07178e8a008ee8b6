// Stand-in for Firebase's realtime database: the tree is a local JSON file, named by the system
// property firebase.database.file.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty(FILE_PROPERTY), "");
    }
}
