package com.quaribex.mcatch.widget.dialog
