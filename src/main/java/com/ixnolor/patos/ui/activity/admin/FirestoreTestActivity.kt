package com.ixnolor.patos.ui.activity.admin

import androidx.appcompat.app.AppCompatActivity

/** The Firestore test screen that the splash can open; the code names nothing more of it. */
class FirestoreTestActivity : AppCompatActivity()
