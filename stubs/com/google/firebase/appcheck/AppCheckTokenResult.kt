// Stand-in for Firebase.
package com.google.firebase.appcheck

class AppCheckTokenResult
